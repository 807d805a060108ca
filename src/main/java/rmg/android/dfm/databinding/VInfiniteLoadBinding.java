/*
 * Gives typed access to the v_infinite_load layout: a LinearLayout root, also exposed as
 * lProgress, that holds a ContentLoadingProgressBar. The inflate overloads create the layout and
 * pass its root to bind. bind casts the root and then finds the progress bar by ID, throwing a
 * NullPointerException with the ID's name if it is missing.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class VInfiniteLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lProgress;

  @NonNull
  public final ContentLoadingProgressBar vProgressBar;

  private VInfiniteLoadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lProgress,
      @NonNull ContentLoadingProgressBar vProgressBar) {
    this.rootView = rootView;
    this.lProgress = lProgress;
    this.vProgressBar = vProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VInfiniteLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VInfiniteLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView
    // when requested.
    View root = inflater.inflate(R.layout.v_infinite_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VInfiniteLoadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any ID is assigned, so a root of the wrong type throws
      // ClassCastException and never reaches the missing-ID path.
      LinearLayout lProgress = (LinearLayout) rootView;

      // v_progress_bar is the only child looked up, so it is the only ID the error path can
      // report.
      id = R.id.v_progress_bar;
      ContentLoadingProgressBar vProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (vProgressBar == null) {
        break missingId;
      }

      // rootView and lProgress refer to the same LinearLayout.
      return new VInfiniteLoadBinding((LinearLayout) rootView, lProgress, vProgressBar);
    }
    // This is reached only by the break above, with id holding v_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
