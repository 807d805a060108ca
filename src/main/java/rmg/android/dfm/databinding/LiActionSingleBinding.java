/*
 * Binds the li_action_single layout: an ImageView and three TextViews for date, title and winner,
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind looks
 * up the four children in order and returns a binding only if none is missing.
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

public final class LiActionSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActionCover;

  @NonNull
  public final TextView tvActionDate;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvActionWinner;

  private LiActionSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActionCover, @NonNull TextView tvActionDate,
      @NonNull TextView tvActionTitle, @NonNull TextView tvActionWinner) {
    this.rootView = rootView;
    this.ivActionCover = ivActionCover;
    this.tvActionDate = tvActionDate;
    this.tvActionTitle = tvActionTitle;
    this.tvActionWinner = tvActionWinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() and its layout params come only
   * from the layout itself.
   */
  @NonNull
  public static LiActionSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. attachToParent true adds the root
   * afterwards and needs a non-null parent.
   */
  @NonNull
  public static LiActionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_action_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiActionSingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the current lookup, so a break reports it. For example, if
    // ivActionCover and tvActionDate are found but tvActionTitle is not, the message names
    // tvActionTitle.
    missingId: {
      id = R.id.ivActionCover;
      ImageView ivActionCover = ViewBindings.findChildViewById(rootView, id);
      if (ivActionCover == null) {
        break missingId;
      }

      id = R.id.tvActionDate;
      TextView tvActionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDate == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvActionWinner;
      TextView tvActionWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvActionWinner == null) {
        break missingId;
      }

      // Reached only with all four views present, and the cast needs a ConstraintLayout root.
      return new LiActionSingleBinding((ConstraintLayout) rootView, ivActionCover, tvActionDate,
          tvActionTitle, tvActionWinner);
    }
    // Runs only after a break, and resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
