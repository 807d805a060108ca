/*
 * Binds the li_action layout: a Button, a PageIndicatorView from the com.rd library, a shadow
 * View, two TextViews and a ViewPager, under a ConstraintLayout root. inflate builds the tree and
 * calls bind. bind resolves the six children in order and builds the binding or throws naming the
 * first missing id.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import rmg.android.dfm.R;

public final class LiActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActionWin;

  /**
   * Comes from the com.rd package, so this binding needs that library at compile time and at run
   * time.
   */
  @NonNull
  public final PageIndicatorView piActions;

  /**
   * Typed only as View, so callers get no subclass methods on it.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvActionBody;

  @NonNull
  public final TextView tvActionDate;

  /**
   * An androidx ViewPager that is looked up and required like the other children.
   */
  @NonNull
  public final ViewPager vpActions;

  private LiActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnActionWin,
      @NonNull PageIndicatorView piActions, @NonNull View shadow, @NonNull TextView tvActionBody,
      @NonNull TextView tvActionDate, @NonNull ViewPager vpActions) {
    this.rootView = rootView;
    this.btnActionWin = btnActionWin;
    this.piActions = piActions;
    this.shadow = shadow;
    this.tvActionBody = tvActionBody;
    this.tvActionDate = tvActionDate;
    this.vpActions = vpActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree detached, without parent layout params.
   */
  @NonNull
  public static LiActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static LiActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id at the failed view. For example, if
    // btnActionWin and piActions exist but shadow does not, the exception names shadow.
    missingId: {
      id = R.id.btnActionWin;
      Button btnActionWin = ViewBindings.findChildViewById(rootView, id);
      if (btnActionWin == null) {
        break missingId;
      }

      id = R.id.piActions;
      PageIndicatorView piActions = ViewBindings.findChildViewById(rootView, id);
      if (piActions == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tvActionBody;
      TextView tvActionBody = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBody == null) {
        break missingId;
      }

      id = R.id.tvActionDate;
      TextView tvActionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDate == null) {
        break missingId;
      }

      id = R.id.vpActions;
      ViewPager vpActions = ViewBindings.findChildViewById(rootView, id);
      if (vpActions == null) {
        break missingId;
      }

      // Built only when all six children were found. Throws ClassCastException if rootView is not
      // a ConstraintLayout.
      return new LiActionBinding((ConstraintLayout) rootView, btnActionWin, piActions, shadow,
          tvActionBody, tvActionDate, vpActions);
    }
    // Runs only after a break, and gives a readable resource name for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
