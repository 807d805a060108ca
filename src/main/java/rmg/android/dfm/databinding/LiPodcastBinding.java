/*
 * Gives typed access to the views of the li_podcast layout. Both inflate overloads build the view
 * tree from that layout and pass its root to bind, which looks up each required child by ID and
 * keeps it in a public field. The root must be a ConstraintLayout, because bind casts it and also
 * stores it a second time as liPodcastRoot. Code that already has an inflated view can call bind
 * directly and skip inflation.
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

public final class LiPodcastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout liPodcastRoot;

  @NonNull
  public final TextView tvTitle;

  private LiPodcastBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ConstraintLayout liPodcastRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.liPodcastRoot = liPodcastRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params; when
    // attachToParent is true, addView below does the attaching.
    View root = inflater.inflate(R.layout.li_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPodcastBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, and id still
    // holds the ID that was not found.
    missingId: {
      id = rmg.android.Dfm.R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root itself serves as liPodcastRoot; a root of any other type throws
      // ClassCastException here.
      ConstraintLayout liPodcastRoot = (ConstraintLayout) rootView;

      id = rmg.android.Dfm.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiPodcastBinding((ConstraintLayout) rootView, ivCover, liPodcastRoot, tvTitle);
    }
    // getResourceName turns the missing ID into its resource name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
