/*
 * Wraps the fmt_home layout's root FrameLayout and three of its child views (a progress bar, a
 * recycler list and a swipe-refresh container) in one object whose fields are resolved once.
 * Callers either inflate the layout through an inflate overload, which ends in bind, or pass an
 * already inflated root to bind directly. bind looks up each child by id in a fixed order and
 * throws a named exception on the first one missing, so a returned binding has every field set.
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

public final class FmtHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar fmtHomeProgressBar;

  @NonNull
  public final RecyclerView fmtHomeRvInfo;

  @NonNull
  public final SwipeRefreshLayout fmtHomeSwipeRefresh;

  /**
   * Refers to the same object as rootView: bind assigns it by casting the root, not through a
   * child lookup.
   */
  @NonNull
  public final FrameLayout radioMainLayout;

  private FmtHomeBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar fmtHomeProgressBar,
      @NonNull RecyclerView fmtHomeRvInfo, @NonNull SwipeRefreshLayout fmtHomeSwipeRefresh,
      @NonNull FrameLayout radioMainLayout) {
    this.rootView = rootView;
    this.fmtHomeProgressBar = fmtHomeProgressBar;
    this.fmtHomeRvInfo = fmtHomeRvInfo;
    this.fmtHomeSwipeRefresh = fmtHomeSwipeRefresh;
    this.radioMainLayout = radioMainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // root from parent without adding it. The addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fmt_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fmtHomeProgressBar;
      ProgressBar fmtHomeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fmtHomeProgressBar == null) {
        break missingId;
      }

      id = R.id.fmtHomeRvInfo;
      RecyclerView fmtHomeRvInfo = ViewBindings.findChildViewById(rootView, id);
      if (fmtHomeRvInfo == null) {
        break missingId;
      }

      id = R.id.fmtHomeSwipeRefresh;
      SwipeRefreshLayout fmtHomeSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fmtHomeSwipeRefresh == null) {
        break missingId;
      }

      // This cast, like the one in the constructor call, throws ClassCastException if the given
      // root is not a FrameLayout.
      FrameLayout radioMainLayout = (FrameLayout) rootView;

      return new FmtHomeBinding((FrameLayout) rootView, fmtHomeProgressBar, fmtHomeRvInfo,
          fmtHomeSwipeRefresh, radioMainLayout);
    }
    // Reached only through a break, so id still holds the first id whose lookup failed;
    // getResourceName turns it into the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
