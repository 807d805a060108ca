/*
 * Gives typed access to the two text views, tvBackground and tvForeground, of the li_section_title
 * layout, whose root is a FrameLayout. The inflate overloads create the layout and pass its root
 * to bind. bind finds both children by ID, or throws a NullPointerException naming the first one
 * it could not find.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class LiSectionTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvForeground;

  private LiSectionTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvBackground,
      @NonNull TextView tvForeground) {
    this.rootView = rootView;
    this.tvBackground = tvBackground;
    this.tvForeground = tvForeground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only provides layout params here,
    // and attaching happens through addView.
    View root = inflater.inflate(R.layout.li_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups a single exit to the error path, with id left at the
    // failing ID.
    missingId: {
      // tvBackground is looked up first, so if both views are absent the error names tvBackground.
      id = R.id.tvBackground;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvForeground;
      TextView tvForeground = ViewBindings.findChildViewById(rootView, id);
      if (tvForeground == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found.
      return new LiSectionTitleBinding((FrameLayout) rootView, tvBackground, tvForeground);
    }
    // This is reached only through a break, so id always holds the ID that was looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
