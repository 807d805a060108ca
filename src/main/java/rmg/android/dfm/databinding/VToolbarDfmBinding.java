/*
 * Gives typed access to the three image views of the v_toolbar_dfm layout, btnBack, ivLogo and
 * ivTitle, under a RelativeLayout root. The inflate overloads create the layout and pass its root
 * to bind. bind finds the three children in that order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first ID it did not find.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class VToolbarDfmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTitle;

  private VToolbarDfmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView ivLogo, @NonNull ImageView ivTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivLogo = ivLogo;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VToolbarDfmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the toolbar is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VToolbarDfmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; attaching is done below through addView when the
    // flag is true.
    View root = inflater.inflate(R.layout.v_toolbar_dfm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VToolbarDfmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path, with id set to the view being sought.
    missingId: {
      // btnBack is found through findChildViewById even though it is an ImageView; a view with
      // this ID of another type would fail the cast instead of being reported as missing.
      id = rmg.android.Dfm.R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // If both ivLogo and ivTitle are absent, only ivLogo is reported, because the search stops
      // at the first miss.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found.
      return new VToolbarDfmBinding((RelativeLayout) rootView, btnBack, ivLogo, ivTitle);
    }
    // The missing ID's resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
