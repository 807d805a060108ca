/*
 * Binds the fmt_video layout: two TextViews, a ProgressBar, a RecyclerView and a Guideline, all
 * required children of a ConstraintLayout root. inflate builds the tree and then calls bind. bind
 * looks up each child in turn and either builds the binding or throws, naming the first missing
 * id.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class FmtVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAllVideo;

  @NonNull
  public final TextView btnLiveWithGuests;

  @NonNull
  public final ProgressBar fmtVideoListProgress;

  @NonNull
  public final RecyclerView fmtVideoRvVideos;

  /**
   * A ConstraintLayout Guideline is an invisible anchor that other views are positioned against.
   * It is still looked up and is required here.
   */
  @NonNull
  public final Guideline guideline;

  private FmtVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAllVideo,
      @NonNull TextView btnLiveWithGuests, @NonNull ProgressBar fmtVideoListProgress,
      @NonNull RecyclerView fmtVideoRvVideos, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.btnAllVideo = btnAllVideo;
    this.btnLiveWithGuests = btnLiveWithGuests;
    this.fmtVideoListProgress = fmtVideoListProgress;
    this.fmtVideoRvVideos = fmtVideoRvVideos;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and without parent layout params. The caller places getRoot() itself.
   */
  @NonNull
  public static FmtVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static FmtVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fmt_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being looked up, so a break leaves it at the missing one. For example, if
    // fmtVideoRvVideos is absent, the message names it even though the two TextViews and the
    // ProgressBar were found.
    missingId: {
      id = rmg.android.Dfm.R.id.btnAllVideo;
      TextView btnAllVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAllVideo == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnLiveWithGuests;
      TextView btnLiveWithGuests = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveWithGuests == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.fmtVideoListProgress;
      ProgressBar fmtVideoListProgress = ViewBindings.findChildViewById(rootView, id);
      if (fmtVideoListProgress == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.fmtVideoRvVideos;
      RecyclerView fmtVideoRvVideos = ViewBindings.findChildViewById(rootView, id);
      if (fmtVideoRvVideos == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException.
      return new FmtVideoBinding((ConstraintLayout) rootView, btnAllVideo, btnLiveWithGuests,
          fmtVideoListProgress, fmtVideoRvVideos, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
