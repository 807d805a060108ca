/*
 * Collects the views of the fmt_news_view layout under a ScrollView root: four image buttons, a
 * plain button, an image, a WebView and two text views. Inflation goes through an inflate overload
 * into bind, or bind is applied to an existing root. bind resolves the nine children by id in
 * declaration order and throws on the first that cannot be found, naming its resource. Otherwise
 * the constructor stores every reference, so all fields are set for the binding's lifetime.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class FmtNewsViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnFb;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final Button btnReadSite;

  @NonNull
  public final ImageButton btnTwtr;

  @NonNull
  public final ImageButton btnVk;

  @NonNull
  public final ImageView fmtNewsViewIvPicture;

  /**
   * Its type is WebView, so callers reach it through WebView methods, not TextView ones.
   */
  @NonNull
  public final WebView fmtNewsViewTvBody;

  @NonNull
  public final TextView fmtNewsViewTvDate;

  @NonNull
  public final TextView tvNewsTitle;

  private FmtNewsViewBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnFb,
      @NonNull ImageButton btnOk, @NonNull Button btnReadSite, @NonNull ImageButton btnTwtr,
      @NonNull ImageButton btnVk, @NonNull ImageView fmtNewsViewIvPicture,
      @NonNull WebView fmtNewsViewTvBody, @NonNull TextView fmtNewsViewTvDate,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.btnFb = btnFb;
    this.btnOk = btnOk;
    this.btnReadSite = btnReadSite;
    this.btnTwtr = btnTwtr;
    this.btnVk = btnVk;
    this.fmtNewsViewIvPicture = fmtNewsViewIvPicture;
    this.fmtNewsViewTvBody = fmtNewsViewTvBody;
    this.fmtNewsViewTvDate = fmtNewsViewTvDate;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attachToParent true is served by the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fmt_news_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtNewsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: with btnFb and btnOk present but btnReadSite absent, id is left at R.id.btnReadSite
    // and the exception names it; btnTwtr and the views after it are never looked up.
    missingId: {
      id = R.id.btnFb;
      ImageButton btnFb = ViewBindings.findChildViewById(rootView, id);
      if (btnFb == null) {
        break missingId;
      }

      id = R.id.btnOk;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReadSite;
      // Typed Button, unlike the ImageButton lookups around it. A view of a different class under
      // this id raises ClassCastException at this assignment, not the missing-view exception.
      Button btnReadSite = ViewBindings.findChildViewById(rootView, id);
      if (btnReadSite == null) {
        break missingId;
      }

      id = R.id.btnTwtr;
      ImageButton btnTwtr = ViewBindings.findChildViewById(rootView, id);
      if (btnTwtr == null) {
        break missingId;
      }

      id = R.id.btnVk;
      ImageButton btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      id = R.id.fmtNewsViewIvPicture;
      ImageView fmtNewsViewIvPicture = ViewBindings.findChildViewById(rootView, id);
      if (fmtNewsViewIvPicture == null) {
        break missingId;
      }

      id = R.id.fmtNewsViewTvBody;
      WebView fmtNewsViewTvBody = ViewBindings.findChildViewById(rootView, id);
      if (fmtNewsViewTvBody == null) {
        break missingId;
      }

      id = R.id.fmtNewsViewTvDate;
      TextView fmtNewsViewTvDate = ViewBindings.findChildViewById(rootView, id);
      if (fmtNewsViewTvDate == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Every child is known non-null here; only the ScrollView cast of the root can still fail,
      // with ClassCastException.
      return new FmtNewsViewBinding((ScrollView) rootView, btnFb, btnOk, btnReadSite, btnTwtr,
          btnVk, fmtNewsViewIvPicture, fmtNewsViewTvBody, fmtNewsViewTvDate, tvNewsTitle);
    }
    // Only reached after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
