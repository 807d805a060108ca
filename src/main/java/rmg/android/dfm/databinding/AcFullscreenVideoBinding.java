package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import rmg.android.dfm.R;

/**
 * A view binding class for the layout file {@code ac_fullscreen_video.xml}.
 * <p>Each binding class includes references all the variables and views that are considered
 * immutable after the layout is inflated. A binder may also include children without ids, nested
 * bindings for {@code merge} tags, or the root view when no binding properties exist.
 * <p>This class corresponds to the layout file: {@code res/layout/ac_fullscreen_video.xml}.
 *
 * @see ViewBinding
 */
public final class AcFullscreenVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton acVideoBtnFullscreen;

  @NonNull
  public final SimpleExoPlayerView acVideoExoView;

  @NonNull
  public final View acVideoLOverlay;

  @NonNull
  public final FrameLayout acVideoLPlayback;

  @NonNull
  public final TextView acVideoNoTranslation;

  @NonNull
  public final ProgressBar acVideoProgress;

  @NonNull
  public final TextView acVideoTvError;

  private AcFullscreenVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton acVideoBtnFullscreen, @NonNull SimpleExoPlayerView acVideoExoView,
      @NonNull View acVideoLOverlay, @NonNull FrameLayout acVideoLPlayback,
      @NonNull TextView acVideoNoTranslation, @NonNull ProgressBar acVideoProgress,
      @NonNull TextView acVideoTvError) {
    this.rootView = rootView;
    this.acVideoBtnFullscreen = acVideoBtnFullscreen;
    this.acVideoExoView = acVideoExoView;
    this.acVideoLOverlay = acVideoLOverlay;
    this.acVideoLPlayback = acVideoLPlayback;
    this.acVideoNoTranslation = acVideoNoTranslation;
    this.acVideoProgress = acVideoProgress;
    this.acVideoTvError = acVideoTvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the root element have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFullscreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout parameters; attaching is
    // done just below, so the view is never added twice.
    View root = inflater.inflate(R.layout.ac_fullscreen_video, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFullscreenVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. All seven views are required; none may be absent from the layout.
    missingId: {
      id = rmg.android.Dfm.R.id.acVideoBtnFullscreen;
      ImageButton acVideoBtnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (acVideoBtnFullscreen == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.acVideoExoView;
      SimpleExoPlayerView acVideoExoView = ViewBindings.findChildViewById(rootView, id);
      if (acVideoExoView == null) {
        break missingId;
      }

      id = R.id.acVideoLOverlay;
      View acVideoLOverlay = ViewBindings.findChildViewById(rootView, id);
      if (acVideoLOverlay == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.acVideoLPlayback;
      FrameLayout acVideoLPlayback = ViewBindings.findChildViewById(rootView, id);
      if (acVideoLPlayback == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.acVideoNoTranslation;
      TextView acVideoNoTranslation = ViewBindings.findChildViewById(rootView, id);
      if (acVideoNoTranslation == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.acVideoProgress;
      ProgressBar acVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (acVideoProgress == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.acVideoTvError;
      TextView acVideoTvError = ViewBindings.findChildViewById(rootView, id);
      if (acVideoTvError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, for example when bind
      // is given the root of a different layout.
      return new AcFullscreenVideoBinding((FrameLayout) rootView, acVideoBtnFullscreen,
          acVideoExoView, acVideoLOverlay, acVideoLPlayback, acVideoNoTranslation, acVideoProgress,
          acVideoTvError);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
