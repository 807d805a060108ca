/*
 * Inflates or wraps the li_freq layout, whose root is a LinearLayout, and exposes its frequency
 * and region text views as typed fields; bind does the lookups and throws if either view is
 * missing.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class LiFreqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreq;

  @NonNull
  public final TextView tvRegion;

  private LiFreqBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFreq,
      @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.tvFreq = tvFreq;
    this.tvRegion = tvRegion;
  }

  /**
   * Narrows the return type to LinearLayout, the root type this binding expects.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiFreqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiFreqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true, the explicit addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.li_freq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiFreqBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // tvFreq is checked before tvRegion, so it is the one reported when both are missing.
    missingId: {
      id = rmg.android.Dfm.R.id.tvFreq;
      TextView tvFreq = ViewBindings.findChildViewById(rootView, id);
      if (tvFreq == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the view passed to bind has a
      // different root type.
      return new LiFreqBinding((LinearLayout) rootView, tvFreq, tvRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
