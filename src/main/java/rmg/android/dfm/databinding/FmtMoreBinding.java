/*
 * Holds typed references to the views of the fmt_more layout, whose root is a ScrollView: five
 * image buttons, a switch, six text views and one included section-title layout. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves every view by id in
 * declaration order and either returns a complete binding or throws on the first missing id. The
 * included layout is not stored as a raw view; it is passed to LiSectionTitleBinding.bind, so its
 * own children are reached through lCommunicate.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rmg.android.dfm.R;

public final class FmtMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnFb;

  @NonNull
  public final ImageButton btnInst;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final ImageButton btnTwitter;

  @NonNull
  public final ImageButton btnVk;

  /**
   * A nested binding rather than a view; its root is the view found under R.id.lCommunicate.
   */
  @NonNull
  public final LiSectionTitleBinding lCommunicate;

  @NonNull
  public final Switch swReceiveNotifications;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvFrequencies;

  @NonNull
  public final TextView tvPodcasts;

  @NonNull
  public final TextView tvRegions;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvWatch;

  private FmtMoreBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnFb,
      @NonNull ImageButton btnInst, @NonNull ImageButton btnOk, @NonNull ImageButton btnTwitter,
      @NonNull ImageButton btnVk, @NonNull LiSectionTitleBinding lCommunicate,
      @NonNull Switch swReceiveNotifications, @NonNull TextView tvContacts,
      @NonNull TextView tvFrequencies, @NonNull TextView tvPodcasts, @NonNull TextView tvRegions,
      @NonNull TextView tvShare, @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.btnFb = btnFb;
    this.btnInst = btnInst;
    this.btnOk = btnOk;
    this.btnTwitter = btnTwitter;
    this.btnVk = btnVk;
    this.lCommunicate = lCommunicate;
    this.swReceiveNotifications = swReceiveNotifications;
    this.tvContacts = tvContacts;
    this.tvFrequencies = tvFrequencies;
    this.tvPodcasts = tvPodcasts;
    this.tvRegions = tvRegions;
    this.tvShare = tvShare;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmtMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmtMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the inflater uses parent only for layout params.
    // The root is added by the addView below instead, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fmt_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmtMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if btnFb and btnInst are found but btnOk is not, the break leaves id equal to
    // R.id.btnOk. None of the later views are looked up, and the exception message names btnOk.
    missingId: {
      id = R.id.btnFb;
      ImageButton btnFb = ViewBindings.findChildViewById(rootView, id);
      if (btnFb == null) {
        break missingId;
      }

      id = R.id.btnInst;
      ImageButton btnInst = ViewBindings.findChildViewById(rootView, id);
      if (btnInst == null) {
        break missingId;
      }

      id = R.id.btnOk;
      ImageButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      ImageButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btnVk;
      ImageButton btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      id = R.id.lCommunicate;
      // Looked up as a plain View because only the id matters here; typed access comes from the
      // nested binding built next.
      View lCommunicate = ViewBindings.findChildViewById(rootView, id);
      if (lCommunicate == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view that exists.
      LiSectionTitleBinding binding_lCommunicate = LiSectionTitleBinding.bind(lCommunicate);

      id = R.id.swReceiveNotifications;
      // A view of another class under this id raises ClassCastException at this assignment, not
      // the missing-view exception below.
      Switch swReceiveNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swReceiveNotifications == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvFrequencies;
      TextView tvFrequencies = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencies == null) {
        break missingId;
      }

      id = R.id.tvPodcasts;
      TextView tvPodcasts = ViewBindings.findChildViewById(rootView, id);
      if (tvPodcasts == null) {
        break missingId;
      }

      id = R.id.tvRegions;
      TextView tvRegions = ViewBindings.findChildViewById(rootView, id);
      if (tvRegions == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if bind is given a root of another type,
      // even when every child was found.
      return new FmtMoreBinding((ScrollView) rootView, btnFb, btnInst, btnOk, btnTwitter, btnVk,
          binding_lCommunicate, swReceiveNotifications, tvContacts, tvFrequencies, tvPodcasts,
          tvRegions, tvShare, tvWatch);
    }
    // id is whichever lookup broke out of the block; getResourceName yields the qualified resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
