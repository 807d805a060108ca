/*
 * Inflates or wraps the li_parade_track layout and exposes its like button, pause and cover
 * images, order, title and artist text views, and the root as typed fields. inflate builds the
 * tree and hands it to bind, which resolves six children in a fixed order. bind either returns a
 * binding with every field set or throws naming the first missing id. lAirRoot points at the root
 * itself, so it needs no lookup.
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

public final class LiParadeTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckableImageButton btnLike;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivSongCover;

  /**
   * Typed as TextView, not ImageView, so callers set text on it.
   */
  @NonNull
  public final TextView ivSongTitle;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout lAirRoot;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSongArtist;

  private LiParadeTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableImageButton btnLike, @NonNull ImageView ivPause,
      @NonNull ImageView ivSongCover, @NonNull TextView ivSongTitle,
      @NonNull ConstraintLayout lAirRoot, @NonNull TextView tvOrder,
      @NonNull TextView tvSongArtist) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.ivPause = ivPause;
    this.ivSongCover = ivSongCover;
    this.ivSongTitle = ivSongTitle;
    this.lAirRoot = lAirRoot;
    this.tvOrder = tvOrder;
    this.tvSongArtist = tvSongArtist;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiParadeTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiParadeTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.li_parade_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiParadeTrackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Checks run btnLike, ivPause, ivSongCover, ivSongTitle, tvOrder, tvSongArtist; the first
    // failure keeps its id and skips the return.
    missingId: {
      id = rmg.android.Dfm.R.id.btnLike;
      CheckableImageButton btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.ivSongCover;
      ImageView ivSongCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSongCover == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.ivSongTitle;
      TextView ivSongTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSongTitle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the first four lookups have
      // succeeded.
      ConstraintLayout lAirRoot = (ConstraintLayout) rootView;

      id = rmg.android.Dfm.R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvSongArtist;
      TextView tvSongArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvSongArtist == null) {
        break missingId;
      }

      return new LiParadeTrackBinding((ConstraintLayout) rootView, btnLike, ivPause, ivSongCover,
          ivSongTitle, lAirRoot, tvOrder, tvSongArtist);
    }
    // Example: if only tvSongArtist is missing, the five earlier lookups pass and id holds
    // tvSongArtist's id when its name is fetched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
