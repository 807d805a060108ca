/*
 * Inflates or wraps the li_channel layout and exposes its card, guideline, cover and playback
 * images and two text views as typed fields. inflate only builds the view tree, while bind looks
 * up each child in a fixed order and either returns a complete binding or throws naming the first
 * missing id. liChannelRoot is the root view itself rather than a child.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class LiChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  /**
   * A Guideline is looked up and required like any visible child, so the layout must keep its id.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayback;

  /**
   * Same object as rootView; bind assigns it by casting the root, with no lookup.
   */
  @NonNull
  public final ConstraintLayout liChannelRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LiChannelBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull Guideline guideline, @NonNull ImageView ivCover, @NonNull ImageView ivPlayback,
      @NonNull ConstraintLayout liChannelRoot, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.guideline = guideline;
    this.ivCover = ivCover;
    this.ivPlayback = ivPlayback;
    this.liChannelRoot = liChannelRoot;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params. Attachment happens below
    // under attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.li_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiChannelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Checks run card, guideline, ivCover, ivPlayback, tvDesc, tvTitle, so a missing card is
    // reported even if later views are also missing.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlayback;
      ImageView ivPlayback = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayback == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the four
      // earlier lookups have succeeded.
      ConstraintLayout liChannelRoot = (ConstraintLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiChannelBinding((ConstraintLayout) rootView, card, guideline, ivCover, ivPlayback,
          liChannelRoot, tvDesc, tvTitle);
    }
    // id holds the last id assigned before the break, which is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
