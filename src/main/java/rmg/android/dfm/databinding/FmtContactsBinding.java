package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import rmg.android.dfm.R;

/**
 * A view binding class for the layout file {@code fmt_contacts.xml}.
 * <p>Each binding class includes references all the variables and views that are considered
 * immutable after the layout is inflated. A binder may also include children without ids, nested
 * bindings for {@code merge} tags, or the root view when no binding properties exist.
 * <p>This class corresponds to the layout file: {@code res/layout/fmt_contacts.xml}.
 *
 * @see ViewBinding
 */
public final class FmtContactsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MapView mapMetro;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCallLive;

  @NonNull
  public final TextView tvCallPhone;

  @NonNull
  public final TextView tvCallWhatsApp;

  @NonNull
  public final TextView tvHowGetTo;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvTechSupport;

  private FmtContactsBinding(@NonNull ScrollView rootView, @NonNull MapView mapMetro,
      @NonNull TextView tvAddress, @NonNull TextView tvCallLive, @NonNull TextView tvCallPhone,
      @NonNull TextView tvCallWhatsApp, @NonNull TextView tvHowGetTo, @NonNull TextView tvNews,
      @NonNull TextView tvTechSupport) {
    this.rootView = rootView;
    this.mapMetro = mapMetro;
    this.tvAddress = tvAddress;
    this.tvCallLive = tvCallLive;
    this.tvCallPhone = tvCallPhone;
    this.tvCallWhatsApp = tvCallWhatsApp;
    this.tvHowGetTo = tvHowGetTo;
    this.tvNews = tvNews;
    this.tvTechSupport = tvTechSupport;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens separately so the method
    // always returns the layout's own root.
    View root = inflater.inflate(R.layout.fmt_contacts, parent, false);
    // addView is called on parent without a null check, so attachToParent true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null; id is set before each search so the break below reports that
    // view.
    missingId: {
      // The map view is only located here; it is treated as required like the text views.
      id = rmg.android.Dfm.R.id.mapMetro;
      MapView mapMetro = ViewBindings.findChildViewById(rootView, id);
      if (mapMetro == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvCallLive;
      TextView tvCallLive = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLive == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvCallPhone;
      TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvCallWhatsApp;
      TextView tvCallWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvCallWhatsApp == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvHowGetTo;
      TextView tvHowGetTo = ViewBindings.findChildViewById(rootView, id);
      if (tvHowGetTo == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvNews;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvTechSupport;
      TextView tvTechSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvTechSupport == null) {
        break missingId;
      }

      // Eight views found, none null; the cast requires the layout root to be a ScrollView.
      return new FmtContactsBinding((ScrollView) rootView, mapMetro, tvAddress, tvCallLive,
          tvCallPhone, tvCallWhatsApp, tvHowGetTo, tvNews, tvTechSupport);
    }
    // Only the first missing view is named; fixing it may reveal another on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
