/*
 * Gives typed access to the four child views of the li_record layout: a share button, a playback
 * image and two text views for time and title. The inflate overloads build the layout and hand its
 * root to bind. bind looks up the children in a fixed order and builds the binding only when every
 * one is found. Otherwise it throws a NullPointerException naming the first ID it could not find.
 * The root is a LinearLayout and is reachable only through getRoot.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class LiRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnRecordShare;

  @NonNull
  public final ImageView ivRecordPlayback;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTitle;

  private LiRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnRecordShare,
      @NonNull ImageView ivRecordPlayback, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRecordTitle) {
    this.rootView = rootView;
    this.btnRecordShare = btnRecordShare;
    this.ivRecordPlayback = ivRecordPlayback;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTitle = tvRecordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params and never attaches, which keeps the attach
    // step under the control of the flag below.
    View root = inflater.inflate(R.layout.li_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btnRecordShare, ivRecordPlayback, tvRecordTime, tvRecordTitle.
    // The first miss ends the search, so if both the time and title views are absent, the message
    // names only tvRecordTime.
    missingId: {
      id = rmg.android.Dfm.R.id.btnRecordShare;
      ImageButton btnRecordShare = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordShare == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.ivRecordPlayback;
      ImageView ivRecordPlayback = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordPlayback == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.tvRecordTitle;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found, so a root of the
      // wrong type surfaces as a ClassCastException at this point.
      return new LiRecordBinding((LinearLayout) rootView, btnRecordShare, ivRecordPlayback,
          tvRecordTime, tvRecordTitle);
    }
    // id still holds the ID whose lookup failed, and this resolves it to a readable resource name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
