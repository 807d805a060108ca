package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

/**
 * A view binding class for the layout file {@code ac_splash.xml}.
 * <p>Each binding class includes references all the variables and views that are considered
 * immutable after the layout is inflated. A binder may also include children without ids, nested
 * bindings for {@code merge} tags, or the root view when no binding properties exist.
 * <p>This class corresponds to the layout file: {@code res/layout/ac_splash.xml}.
 *
 * @see ViewBinding
 */
public final class AcSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acSplashBtnRepeat;

  @NonNull
  public final RelativeLayout acSplashLError;

  @NonNull
  public final TextView acSplashTvTitle;

  private AcSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acSplashBtnRepeat, @NonNull RelativeLayout acSplashLError,
      @NonNull TextView acSplashTvTitle) {
    this.rootView = rootView;
    this.acSplashBtnRepeat = acSplashBtnRepeat;
    this.acSplashLError = acSplashLError;
    this.acSplashTvTitle = acSplashTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the parent, if given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.ac_splash, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports the exact view
    // that was missing.
    missingId: {
      id = rmg.android.Dfm.R.id.acSplashBtnRepeat;
      Button acSplashBtnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (acSplashBtnRepeat == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.acSplashLError;
      RelativeLayout acSplashLError = ViewBindings.findChildViewById(rootView, id);
      if (acSplashLError == null) {
        break missingId;
      }

      id = R.id.acSplashTvTitle;
      TextView acSplashTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (acSplashTvTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new AcSplashBinding((ConstraintLayout) rootView, acSplashBtnRepeat, acSplashLError,
          acSplashTvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
