/*
 * Binds the fmt_news layout, a FrameLayout root holding a progress bar, a recycler list and a
 * swipe-refresh container. Both inflate overloads end in bind, and bind can also be called on a
 * root inflated elsewhere. Lookups run in a fixed order and stop at the first id with no matching
 * view, which is reported by its resource name in a NullPointerException. Any binding that is
 * returned therefore has all three fields non-null.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class FmtNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fmtNewsProgressBar;

  @NonNull
  public final RecyclerView fmtNewsRvInfo;

  @NonNull
  public final SwipeRefreshLayout fmtNewsSwipeRefresh;

  private FmtNewsBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar fmtNewsProgressBar,
      @NonNull RecyclerView fmtNewsRvInfo, @NonNull SwipeRefreshLayout fmtNewsSwipeRefresh) {
    this.rootView = rootView;
    this.fmtNewsProgressBar = fmtNewsProgressBar;
    this.fmtNewsRvInfo = fmtNewsRvInfo;
    this.fmtNewsSwipeRefresh = fmtNewsSwipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and the root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach forced to false only sizes the root's layout params; the explicit
    // addView below attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fmt_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this labeled block by break skips the return, so control reaches the throw below
    // only when a lookup came back null.
    missingId: {
      id = R.id.fmtNewsProgressBar;
      ProgressBar fmtNewsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fmtNewsProgressBar == null) {
        break missingId;
      }

      id = R.id.fmtNewsRvInfo;
      RecyclerView fmtNewsRvInfo = ViewBindings.findChildViewById(rootView, id);
      if (fmtNewsRvInfo == null) {
        break missingId;
      }

      id = R.id.fmtNewsSwipeRefresh;
      SwipeRefreshLayout fmtNewsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fmtNewsSwipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new FmtNewsBinding((FrameLayout) rootView, fmtNewsProgressBar, fmtNewsRvInfo,
          fmtNewsSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
