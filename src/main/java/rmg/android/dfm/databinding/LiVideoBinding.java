/*
 * Gives typed access to the views of the li_video layout: a cover image, a RelativeTimeTextView
 * for the date and a title text view. The ConstraintLayout root is exposed both through getRoot
 * and as liVideoRoot. The inflate overloads create the layout and pass its root to bind. bind
 * looks up the children in order and throws a NullPointerException naming the first ID it could
 * not find.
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

import com.github.curioustechizen.ago.RelativeTimeTextView;

import rmg.android.dfm.R;

public final class LiVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liVideoIvCover;

  @NonNull
  public final ConstraintLayout liVideoRoot;

  @NonNull
  public final RelativeTimeTextView liVideoTvDate;

  @NonNull
  public final TextView liVideoTvTitle;

  private LiVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView liVideoIvCover,
      @NonNull ConstraintLayout liVideoRoot, @NonNull RelativeTimeTextView liVideoTvDate,
      @NonNull TextView liVideoTvTitle) {
    this.rootView = rootView;
    this.liVideoIvCover = liVideoIvCover;
    this.liVideoRoot = liVideoRoot;
    this.liVideoTvDate = liVideoTvDate;
    this.liVideoTvTitle = liVideoTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when given, only shapes layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.li_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cover is looked up before the root cast, so a missing cover is reported even when the
      // root has the wrong type.
      id = rmg.android.Dfm.R.id.li_video_iv_cover;
      ImageView liVideoIvCover = ViewBindings.findChildViewById(rootView, id);
      if (liVideoIvCover == null) {
        break missingId;
      }

      // The root is reused as liVideoRoot; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout liVideoRoot = (ConstraintLayout) rootView;

      id = rmg.android.Dfm.R.id.li_video_tv_date;
      // findChildViewById is generic, so its result is cast to RelativeTimeTextView on assignment;
      // a view with this ID but another type throws ClassCastException instead of reaching the
      // missing-ID path.
      RelativeTimeTextView liVideoTvDate = ViewBindings.findChildViewById(rootView, id);
      if (liVideoTvDate == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.li_video_tv_title;
      TextView liVideoTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (liVideoTvTitle == null) {
        break missingId;
      }

      // rootView and liVideoRoot refer to the same view object.
      return new LiVideoBinding((ConstraintLayout) rootView, liVideoIvCover, liVideoRoot,
          liVideoTvDate, liVideoTvTitle);
    }
    // id holds the failed lookup's ID, and this resolves it to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
