/*
 * Binds the fmt_participate layout, whose root is a ConstraintLayout, to its progress bar,
 * recycler list and swipe-refresh container. The inflate overloads create the tree and hand its
 * root to bind, and bind can also be used alone on a root inflated by other code. Each child is
 * looked up once by id, in order, and the first missing one ends binding with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class FmtParticipateBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fmtParticipateProgressBar;

  @NonNull
  public final RecyclerView fmtParticipateRvInfo;

  @NonNull
  public final SwipeRefreshLayout fmtParticipateSwipeRefresh;

  private FmtParticipateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fmtParticipateProgressBar, @NonNull RecyclerView fmtParticipateRvInfo,
      @NonNull SwipeRefreshLayout fmtParticipateSwipeRefresh) {
    this.rootView = rootView;
    this.fmtParticipateProgressBar = fmtParticipateProgressBar;
    this.fmtParticipateRvInfo = fmtParticipateRvInfo;
    this.fmtParticipateSwipeRefresh = fmtParticipateSwipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtParticipateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the root detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtParticipateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so parent only supplies layout params; the addView below does any
    // attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fmt_participate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtParticipateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three lookups share one id variable, so a break from any of them leaves the failing id
    // for the throw below.
    missingId: {
      id = R.id.fmtParticipateProgressBar;
      ProgressBar fmtParticipateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fmtParticipateProgressBar == null) {
        break missingId;
      }

      id = R.id.fmtParticipateRvInfo;
      RecyclerView fmtParticipateRvInfo = ViewBindings.findChildViewById(rootView, id);
      if (fmtParticipateRvInfo == null) {
        break missingId;
      }

      id = R.id.fmtParticipateSwipeRefresh;
      SwipeRefreshLayout fmtParticipateSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fmtParticipateSwipeRefresh == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if bind receives a root of another
      // class.
      return new FmtParticipateBinding((ConstraintLayout) rootView, fmtParticipateProgressBar,
          fmtParticipateRvInfo, fmtParticipateSwipeRefresh);
    }
    // getResourceName expands the stored id into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
