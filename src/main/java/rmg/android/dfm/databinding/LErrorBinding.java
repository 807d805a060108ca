/*
 * Binds the l_error views: a retry Button, a Group and a TextView. Unlike the other bindings,
 * inflate adds the layout's content straight into the given parent and binds that parent. So
 * getRoot returns the caller's container, not a view created by inflation.
 */
package rmg.android.dfm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import rmg.android.dfm.R;

public final class LErrorBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent was bound, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final Group gError;

  @NonNull
  public final TextView tvError;

  private LErrorBinding(@NonNull View rootView, @NonNull Button btnRepeat, @NonNull Group gError,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnRepeat = btnRepeat;
    this.gError = gError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LErrorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is mandatory here, and a null fails at once with a message naming "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.l_error, parent);
    // Children are searched under parent, so btnRepeat, gError and tvError must end up among its
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static LErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break reports the first missing child in the order
    // btnRepeat, gError, tvError.
    missingId: {
      id = rmg.android.Dfm.R.id.btnRepeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = rmg.android.Dfm.R.id.gError;
      Group gError = ViewBindings.findChildViewById(rootView, id);
      if (gError == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View with these children can be bound.
      return new LErrorBinding(rootView, btnRepeat, gError, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
