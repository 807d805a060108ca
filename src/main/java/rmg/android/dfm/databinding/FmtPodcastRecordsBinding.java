/*
 * Binds the fmt_podcast_records layout, a ConstraintLayout root holding a cover image, a progress
 * bar, a recycler list and a title text view. An inflate overload builds the tree and passes the
 * root to bind, or bind is called directly on an existing root. bind checks the four ids in a
 * fixed order and, on the first miss, throws a NullPointerException naming that id; otherwise it
 * returns a binding whose four child fields are all non-null.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class FmtPodcastRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPodcastRecords;

  @NonNull
  public final TextView tvTitle;

  private FmtPodcastRecordsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPodcastRecords,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.progressBar = progressBar;
    this.rvPodcastRecords = rvPodcastRecords;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtPodcastRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is created but not attached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtPodcastRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params here; attaching happens through the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fmt_podcast_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtPodcastRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if ivCover and progressBar exist but rvPodcastRecords does not, the break leaves id
    // at R.id.rvPodcastRecords, tvTitle is not looked up, and the message names rvPodcastRecords.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPodcastRecords;
      RecyclerView rvPodcastRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvPodcastRecords == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException if a root of another
      // class was passed in.
      return new FmtPodcastRecordsBinding((ConstraintLayout) rootView, ivCover, progressBar,
          rvPodcastRecords, tvTitle);
    }
    // id holds the lookup that broke the block; its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
