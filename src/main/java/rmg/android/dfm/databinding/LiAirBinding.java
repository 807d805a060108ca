/*
 * Inflates or wraps the li_air layout and gathers its like button, cover image and three text
 * views into one object with typed public fields. Both inflate overloads end in bind, the only
 * place views are looked up, and bind can also wrap a view inflated elsewhere. After a successful
 * bind every field is non-null, because any missing view ends in an exception instead.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;
import rmg.android.dfm.ui.custom.CheckableImageButton;

public final class LiAirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageButton btnLike;

  @NonNull
  public final ImageView ivAirCover;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout lAirRoot;

  @NonNull
  public final TextView tvAirDj;

  @NonNull
  public final TextView tvAirTime;

  @NonNull
  public final TextView tvAirTitle;

  private LiAirBinding(@NonNull ConstraintLayout rootView, @NonNull CheckableImageButton btnLike,
      @NonNull ImageView ivAirCover, @NonNull ConstraintLayout lAirRoot, @NonNull TextView tvAirDj,
      @NonNull TextView tvAirTime, @NonNull TextView tvAirTitle) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.ivAirCover = ivAirCover;
    this.lAirRoot = lAirRoot;
    this.tvAirDj = tvAirDj;
    this.tvAirTime = tvAirTime;
    this.tvAirTitle = tvAirTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiAirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, and a non-null parent only supplies layout params for the root.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.li_air, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiAirBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still naming that view, so only a full set of views
    // reaches the return below.
    missingId: {
      id = rmg.android.Dfm.R.id.btnLike;
      CheckableImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.ivAirCover;
      ImageView ivAirCover = ViewBindings.findChildViewById(rootView, id);
      if (ivAirCover == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout lAirRoot = (ConstraintLayout) rootView;

      id = rmg.android.Dfm.R.id.tvAirDj;
      TextView tvAirDj = ViewBindings.findChildViewById(rootView, id);
      if (tvAirDj == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvAirTime;
      TextView tvAirTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTime == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvAirTitle;
      TextView tvAirTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAirTitle == null) {
        break missingId;
      }

      return new LiAirBinding((ConstraintLayout) rootView, btnLike, ivAirCover, lAirRoot, tvAirDj,
          tvAirTime, tvAirTitle);
    }
    // Example: if btnLike is found but ivAirCover is missing, id is left at ivAirCover's id and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
