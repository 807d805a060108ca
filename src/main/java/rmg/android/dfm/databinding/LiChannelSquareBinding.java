/*
 * Inflates or wraps the li_channel_square layout and exposes its card, cover and playback images,
 * root and two text views as typed fields. Creation goes from inflate into bind, which finds every
 * child or throws, so no field of a returned binding is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class LiChannelSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlayback;

  /**
   * Alias of rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout liChannelRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the only caller is bind, once all five child lookups have succeeded.
   */
  private LiChannelSquareBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull ImageView ivCover, @NonNull ImageView ivPlayback,
      @NonNull ConstraintLayout liChannelRoot, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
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
  public static LiChannelSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout params are not generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiChannelSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_channel_square, parent, false);
    // Attaching is explicit because the inflater is told not to attach, and parent must be
    // non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiChannelSquareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each null result jumps past the return to the throw, so the method never returns a partial
    // binding.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      // Throws ClassCastException here if the root is another layout type; the same cast is
      // repeated in the constructor call.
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

      return new LiChannelSquareBinding((ConstraintLayout) rootView, card, ivCover, ivPlayback,
          liChannelRoot, tvDesc, tvTitle);
    }
    // Example: if card, ivCover and ivPlayback are found but tvDesc is missing, id is left at
    // tvDesc's id, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
