/*
 * Gives typed access to the v_paginate_error layout: a LinearLayout root, also exposed as lError,
 * that holds a retry button and an error text view. The inflate overloads create the layout and
 * hand its root to bind. bind looks up btnRepeat and then tv_error by ID. If either is absent, it
 * throws a NullPointerException naming the first missing one.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class VPaginateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final LinearLayout lError;

  @NonNull
  public final TextView tvError;

  private VPaginateErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btnRepeat,
      @NonNull LinearLayout lError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnRepeat = btnRepeat;
    this.lError = lError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VPaginateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VPaginateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the explicit addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.v_paginate_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VPaginateErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnRepeat is looked up before the root cast, so a missing button is reported even if the
      // root has the wrong type.
      id = rmg.android.Dfm.R.id.btnRepeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      // The root itself is lError; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout lError = (LinearLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // rootView and lError are the same view object.
      return new VPaginateErrorBinding((LinearLayout) rootView, btnRepeat, lError, tvError);
    }
    // id still holds the ID that failed, and this resolves it to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
