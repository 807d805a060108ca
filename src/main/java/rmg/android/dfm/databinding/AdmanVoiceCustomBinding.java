/*
 * Turns an inflated adman_voice_custom layout into an object holding typed references to its
 * views. The inflate overloads inflate the layout without attaching it, add the root to the parent
 * only when asked, and then pass the root to bind. bind looks up eight child views by id in a
 * fixed order and stops at the first one it cannot find. bind casts the root to ConstraintLayout,
 * so the layout's root must be of that type. When a view is missing, bind throws a
 * NullPointerException that names the resource of the failing id.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

/**
 * A view binding class for the layout file {@code adman_voice_custom.xml}.
 * <p>Each binding class includes references all the variables and views that are considered
 * immutable after the layout is inflated. A binder may also include children without ids, nested
 * bindings for {@code merge} tags, or the root view when no binding properties exist.
 * <p>This class corresponds to the layout file: {@code res/layout/adman_voice_custom.xml}.
 *
 * @see ViewBinding
 */
public final class AdmanVoiceCustomBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout admanBanner;

  @NonNull
  public final Button admanClose;

  @NonNull
  public final TextView admanLeft;

  @NonNull
  public final TextView admanMicActive;

  @NonNull
  public final LinearLayout admanResponseContainer;

  @NonNull
  public final Button admanResponseNegative;

  @NonNull
  public final Button admanResponsePositive;

  @NonNull
  public final ProgressBar admanVoiceProgress;

  /**
   * The constructor is private, so instances come only from bind, and only after every lookup has
   * returned a non-null view.
   */
  private AdmanVoiceCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout admanBanner, @NonNull Button admanClose, @NonNull TextView admanLeft,
      @NonNull TextView admanMicActive, @NonNull LinearLayout admanResponseContainer,
      @NonNull Button admanResponseNegative, @NonNull Button admanResponsePositive,
      @NonNull ProgressBar admanVoiceProgress) {
    this.rootView = rootView;
    this.admanBanner = admanBanner;
    this.admanClose = admanClose;
    this.admanLeft = admanLeft;
    this.admanMicActive = admanMicActive;
    this.admanResponseContainer = admanResponseContainer;
    this.admanResponseNegative = admanResponseNegative;
    this.admanResponsePositive = admanResponsePositive;
    this.admanVoiceProgress = admanVoiceProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmanVoiceCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate still lets the parent supply layout params, and the
   * view is attached separately below. When attachToParent is true, parent must not be null, or
   * the addView call throws.
   */
  @NonNull
  public static AdmanVoiceCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adman_voice_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmanVoiceCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding the id that failed.
    missingId: {
      // The order of the lookups decides which id is reported when several views are missing. For
      // example, if both adman_banner and adman_close are absent, the error names adman_banner.
      id = R.id.adman_banner;
      RelativeLayout admanBanner = ViewBindings.findChildViewById(rootView, id);
      if (admanBanner == null) {
        break missingId;
      }

      id = R.id.adman_close;
      Button admanClose = ViewBindings.findChildViewById(rootView, id);
      if (admanClose == null) {
        break missingId;
      }

      id = R.id.adman_left;
      TextView admanLeft = ViewBindings.findChildViewById(rootView, id);
      if (admanLeft == null) {
        break missingId;
      }

      id = R.id.adman_mic_active;
      TextView admanMicActive = ViewBindings.findChildViewById(rootView, id);
      if (admanMicActive == null) {
        break missingId;
      }

      id = R.id.adman_response_container;
      LinearLayout admanResponseContainer = ViewBindings.findChildViewById(rootView, id);
      if (admanResponseContainer == null) {
        break missingId;
      }

      id = R.id.adman_response_negative;
      Button admanResponseNegative = ViewBindings.findChildViewById(rootView, id);
      if (admanResponseNegative == null) {
        break missingId;
      }

      id = R.id.adman_response_positive;
      Button admanResponsePositive = ViewBindings.findChildViewById(rootView, id);
      if (admanResponsePositive == null) {
        break missingId;
      }

      id = R.id.adman_voice_progress;
      ProgressBar admanVoiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (admanVoiceProgress == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new AdmanVoiceCustomBinding((ConstraintLayout) rootView, admanBanner, admanClose,
          admanLeft, admanMicActive, admanResponseContainer, admanResponseNegative,
          admanResponsePositive, admanVoiceProgress);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
