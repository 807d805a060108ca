/*
 * Gives typed access to the single image view, ivAction, of the v_action_image layout, whose root
 * is a ConstraintLayout. The inflate overloads create the layout and hand its root to bind. bind
 * finds ivAction by ID, or throws a NullPointerException naming that ID if it is absent.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class VActionImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAction;

  private VActionImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAction) {
    this.rootView = rootView;
    this.ivAction = ivAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VActionImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VActionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to addView when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.v_action_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VActionImageBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the error path can only ever report ivAction.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the image is found, so a wrong root type
      // shows up as a ClassCastException here.
      return new VActionImageBinding((ConstraintLayout) rootView, ivAction);
    }
    // getResourceName gives the readable name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
