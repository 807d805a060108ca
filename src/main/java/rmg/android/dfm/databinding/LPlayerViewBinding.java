/*
 * Binds the l_player_view layout: a Button, an ImageView, a TextView and two divider Views inside
 * a FrameLayout root. inflate creates the tree and calls bind, which looks up five children and
 * reuses the root as lChannelSwitch. Construction succeeds only when all five lookups succeed.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class LPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnChannelSwitch;

  @NonNull
  public final ImageView ivChannelLogo;

  /**
   * Always the same object as the root returned by getRoot, because bind takes it from rootView
   * rather than searching for it.
   */
  @NonNull
  public final FrameLayout lChannelSwitch;

  @NonNull
  public final TextView tvChannelName;

  /**
   * Plain View, so only View methods such as visibility and layout params are available.
   */
  @NonNull
  public final View vHorizontalDivider;

  @NonNull
  public final View vVerticalDivider;

  private LPlayerViewBinding(@NonNull FrameLayout rootView, @NonNull Button btnChannelSwitch,
      @NonNull ImageView ivChannelLogo, @NonNull FrameLayout lChannelSwitch,
      @NonNull TextView tvChannelName, @NonNull View vHorizontalDivider,
      @NonNull View vVerticalDivider) {
    this.rootView = rootView;
    this.btnChannelSwitch = btnChannelSwitch;
    this.ivChannelLogo = ivChannelLogo;
    this.lChannelSwitch = lChannelSwitch;
    this.tvChannelName = tvChannelName;
    this.vHorizontalDivider = vHorizontalDivider;
    this.vVerticalDivider = vVerticalDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no container layout params are applied.
   */
  @NonNull
  public static LPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView.
   */
  @NonNull
  public static LPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LPlayerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break reports the first absent view in the order
    // btnChannelSwitch, ivChannelLogo, tvChannelName, vHorizontalDivider, vVerticalDivider.
    missingId: {
      id = rmg.android.Dfm.R.id.btnChannelSwitch;
      Button btnChannelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelSwitch == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.ivChannelLogo;
      ImageView ivChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelLogo == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast and
      // needs no null check. A non-FrameLayout root throws ClassCastException here.
      FrameLayout lChannelSwitch = (FrameLayout) rootView;

      id = rmg.android.Dfm.R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.vHorizontalDivider;
      View vHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.vVerticalDivider;
      View vVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalDivider == null) {
        break missingId;
      }

      // rootView and lChannelSwitch are the same view, passed once as the root and once as a
      // field.
      return new LPlayerViewBinding((FrameLayout) rootView, btnChannelSwitch, ivChannelLogo,
          lChannelSwitch, tvChannelName, vHorizontalDivider, vVerticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
