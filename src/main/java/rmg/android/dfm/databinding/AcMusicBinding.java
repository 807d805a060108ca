package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;
import rmg.android.dfm.ui.custom.Toolbar;

/**
 * A view binding class for the layout file {@code ac_music.xml}.
 * <p>Each binding class includes references all the variables and views that are considered
 * immutable after the layout is inflated. A binder may also include children without ids, nested
 * bindings for {@code merge} tags, or the root view when no binding properties exist.
 * <p>This class corresponds to the layout file: {@code res/layout/ac_music.xml}.
 *
 * @see ViewBinding
 */
public final class AcMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomTabsLayout;

  @NonNull
  public final TextView btnDChart;

  @NonNull
  public final TextView btnListen;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final TextView btnRead;

  @NonNull
  public final TextView btnSchedule;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private AcMusicBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomTabsLayout, @NonNull TextView btnDChart,
      @NonNull TextView btnListen, @NonNull TextView btnMore, @NonNull TextView btnRead,
      @NonNull TextView btnSchedule, @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomTabsLayout = bottomTabsLayout;
    this.btnDChart = btnDChart;
    this.btnListen = btnListen;
    this.btnMore = btnMore;
    this.btnRead = btnRead;
    this.btnSchedule = btnSchedule;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; attaching is left to the check below so the root keeps
    // layout parameters from parent without being added twice.
    View root = inflater.inflate(R.layout.ac_music, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first missing view; id then still holds that
    // view's id for the error message.
    missingId: {
      // Ids here come from both rmg.android.dfm.R and rmg.android.Dfm.R; each must equal the id
      // set in ac_music, or the lookup returns null and bind throws.
      id = R.id.bottomTabsLayout;
      LinearLayout bottomTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabsLayout == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnDChart;
      TextView btnDChart = ViewBindings.findChildViewById(rootView, id);
      if (btnDChart == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnListen;
      TextView btnListen = ViewBindings.findChildViewById(rootView, id);
      if (btnListen == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnRead;
      TextView btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnSchedule;
      TextView btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight views were found, so every field is non-null; the cast fails if the root is not
      // a FrameLayout.
      return new AcMusicBinding((FrameLayout) rootView, bottomTabsLayout, btnDChart, btnListen,
          btnMore, btnRead, btnSchedule, container, toolbar);
    }
    // Only the first missing id is reported, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
