/*
 * Inflates or wraps the li_broadcast_large layout and exposes its cover image and description text
 * as typed fields. inflate creates the views and defers to bind, which finds both children and
 * builds the binding or throws if either is absent.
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

public final class LiBroadcastLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvBroadcastDescription;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private LiBroadcastLargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvBroadcastDescription) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvBroadcastDescription = tvBroadcastDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiBroadcastLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiBroadcastLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_broadcast_large, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiBroadcastLargeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // ivCover is checked first, so if both views are missing the exception names ivCover.
    missingId: {
      id = rmg.android.Dfm.R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvBroadcastDescription;
      TextView tvBroadcastDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastDescription == null) {
        break missingId;
      }

      return new LiBroadcastLargeBinding((ConstraintLayout) rootView, ivCover,
          tvBroadcastDescription);
    }
    // Turns the failed id into its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
