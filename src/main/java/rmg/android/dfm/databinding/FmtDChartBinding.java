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

/**
 * A view binding class for the layout file {@code fmt_d_chart.xml}.
 * <p>Each binding class includes references all the variables and views that are considered
 * immutable after the layout is inflated. A binder may also include children without ids, nested
 * bindings for {@code merge} tags, or the root view when no binding properties exist.
 * <p>This class corresponds to the layout file: {@code res/layout/fmt_d_chart.xml}.
 *
 * @see ViewBinding
 */
public final class FmtDChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnArchive;

  @NonNull
  public final TextView btnDChart;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDChart;

  private FmtDChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnArchive, @NonNull TextView btnDChart, @NonNull Guideline guideline,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDChart) {
    this.rootView = rootView;
    this.btnArchive = btnArchive;
    this.btnDChart = btnDChart;
    this.guideline = guideline;
    this.progressBar = progressBar;
    this.rvDChart = rvDChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtDChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtDChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root and avoids adding it twice when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fmt_d_chart, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtDChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its search, so after a break id names the view that could not be
    // found.
    missingId: {
      id = rmg.android.Dfm.R.id.btnArchive;
      TextView btnArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnArchive == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnDChart;
      TextView btnDChart = ViewBindings.findChildViewById(rootView, id);
      if (btnDChart == null) {
        break missingId;
      }

      // A Guideline is also a View with an id, so it is looked up and required like the others.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.rvDChart;
      RecyclerView rvDChart = ViewBindings.findChildViewById(rootView, id);
      if (rvDChart == null) {
        break missingId;
      }

      // All five views exist at this point; rootView must be a ConstraintLayout or the cast
      // throws.
      return new FmtDChartBinding((ConstraintLayout) rootView, btnArchive, btnDChart, guideline,
          progressBar, rvDChart);
    }
    // Reports the first missing view by resource name rather than numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
