/*
 * Inflates or wraps the li_news layout and exposes its cover image, date text and title text as
 * typed fields. Both inflate overloads delegate to bind, which is the only place the child views
 * are resolved and which throws instead of returning a binding with a missing view.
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

public final class LiNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewsCover;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsTitle;

  private LiNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNewsCover,
      @NonNull TextView tvNewsDate, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNewsCover = ivNewsCover;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and its layout params are not taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_news, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiNewsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups go ivNewsCover, tvNewsDate, tvNewsTitle; the first one that returns null stops the
    // block and its id is reported.
    missingId: {
      id = R.id.ivNewsCover;
      ImageView ivNewsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsCover == null) {
        break missingId;
      }

      id = R.id.tvNewsDate;
      TextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LiNewsBinding((ConstraintLayout) rootView, ivNewsCover, tvNewsDate, tvNewsTitle);
    }
    // Example: with the cover and date found but the title missing, id still holds tvNewsTitle's
    // id when the name is fetched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
