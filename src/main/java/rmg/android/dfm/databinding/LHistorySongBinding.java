/*
 * Binds the l_history_song layout: two ImageViews (btnLike and ivTrackCover) and two TextViews for
 * artist and title, under a ConstraintLayout root. inflate creates the tree and calls bind. bind
 * resolves the four children in order and either builds the binding or throws with the first
 * missing id.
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

public final class LHistorySongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, so only ImageView and View methods are available on it.
   */
  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView ivTrackCover;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvTitle;

  private LHistorySongBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnLike,
      @NonNull ImageView ivTrackCover, @NonNull TextView tvArtist, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLike = btnLike;
    this.ivTrackCover = ivTrackCover;
    this.tvArtist = tvArtist;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, without parent layout params, leaving placement to the caller.
   */
  @NonNull
  public static LHistorySongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. attachToParent true then adds the
   * root by hand, which needs a non-null parent.
   */
  @NonNull
  public static LHistorySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l_history_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LHistorySongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the absent view. For
    // example, a missing tvArtist is reported even though btnLike and ivTrackCover were found
    // first.
    missingId: {
      id = rmg.android.Dfm.R.id.btnLike;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.ivTrackCover;
      ImageView ivTrackCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackCover == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all four views present. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LHistorySongBinding((ConstraintLayout) rootView, btnLike, ivTrackCover, tvArtist,
          tvTitle);
    }
    // Runs only after a break, and turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
