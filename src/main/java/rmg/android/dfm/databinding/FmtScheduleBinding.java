/*
 * Holds typed references to the views of the fmt_schedule layout: seven weekday TextViews, a
 * Group, a ProgressBar and a RecyclerView. Either inflate overload builds the tree and passes its
 * root to bind, which looks up each child by id. bind builds the binding only when all ten are
 * found and otherwise throws, naming the first id that was absent. Every field is final and set
 * once in the private constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class FmtScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFriday;

  @NonNull
  public final TextView btnMonday;

  @NonNull
  public final TextView btnSaturday;

  @NonNull
  public final TextView btnSunday;

  @NonNull
  public final TextView btnThursday;

  @NonNull
  public final TextView btnTuesday;

  @NonNull
  public final TextView btnWednesday;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references all at once. Here it
   * is a required child like the others.
   */
  @NonNull
  public final Group groupWeekDays;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSchedule;

  private FmtScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFriday,
      @NonNull TextView btnMonday, @NonNull TextView btnSaturday, @NonNull TextView btnSunday,
      @NonNull TextView btnThursday, @NonNull TextView btnTuesday, @NonNull TextView btnWednesday,
      @NonNull Group groupWeekDays, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvSchedule) {
    this.rootView = rootView;
    this.btnFriday = btnFriday;
    this.btnMonday = btnMonday;
    this.btnSaturday = btnSaturday;
    this.btnSunday = btnSunday;
    this.btnThursday = btnThursday;
    this.btnTuesday = btnTuesday;
    this.btnWednesday = btnWednesday;
    this.groupWeekDays = groupWeekDays;
    this.progressBar = progressBar;
    this.rvSchedule = rvSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FmtScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, since attachment is forced off here.
   * When attachToParent is true the root is added by hand, and a null parent then throws
   * NullPointerException.
   */
  @NonNull
  public static FmtScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fmt_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is missing, and ClassCastException if rootView
   * is not a ConstraintLayout.
   */
  @NonNull
  public static FmtScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so at any break it holds the id that failed. For
    // example, if btnFriday and btnMonday are found but btnSaturday is not, the message names
    // btnSaturday. Lookups run in this order, so only the first missing view is ever reported.
    missingId: {
      id = rmg.android.Dfm.R.id.btnFriday;
      TextView btnFriday = ViewBindings.findChildViewById(rootView, id);
      if (btnFriday == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnMonday;
      TextView btnMonday = ViewBindings.findChildViewById(rootView, id);
      if (btnMonday == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnSaturday;
      TextView btnSaturday = ViewBindings.findChildViewById(rootView, id);
      if (btnSaturday == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnSunday;
      TextView btnSunday = ViewBindings.findChildViewById(rootView, id);
      if (btnSunday == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnThursday;
      TextView btnThursday = ViewBindings.findChildViewById(rootView, id);
      if (btnThursday == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnTuesday;
      TextView btnTuesday = ViewBindings.findChildViewById(rootView, id);
      if (btnTuesday == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.btnWednesday;
      TextView btnWednesday = ViewBindings.findChildViewById(rootView, id);
      if (btnWednesday == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.groupWeekDays;
      Group groupWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (groupWeekDays == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.rvSchedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FmtScheduleBinding((ConstraintLayout) rootView, btnFriday, btnMonday, btnSaturday,
          btnSunday, btnThursday, btnTuesday, btnWednesday, groupWeekDays, progressBar, rvSchedule);
    }
    // Runs only after a break, and turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
