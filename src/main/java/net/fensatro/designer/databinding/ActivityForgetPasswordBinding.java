/*
 * Holds typed references to the activity_forget_password layout: a back button, a send button and
 * an included mail-entry section wrapped in its own binding. The inflate methods build the view
 * tree and then call bind. bind checks each child in order and wraps the included section with
 * ModelEditMailBinding.bind. It throws a NullPointerException naming the first child it cannot
 * find.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  /**
   * Holds the binding returned by ModelEditMailBinding.bind for the view with id layout_mail, not
   * the raw view.
   */
  @NonNull
  public final ModelEditMailBinding layoutMail;

  @NonNull
  public final Button send;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton back, @NonNull ModelEditMailBinding layoutMail, @NonNull Button send) {
    this.rootView = rootView;
    this.back = back;
    this.layoutMail = layoutMail;
    this.send = send;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent supply layout parameters
    // without the inflater attaching the view; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.back;
      missingId = "back";
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_mail;
      missingId = "layoutMail";
      View layoutMail = rootView.findViewById(id);
      if (layoutMail == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view; the
      // send button is looked up after it.
      ModelEditMailBinding binding_layoutMail = ModelEditMailBinding.bind(layoutMail);

      id = R.id.send;
      missingId = "send";
      Button send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      return new ActivityForgetPasswordBinding((LinearLayout) rootView, back, binding_layoutMail,
          send);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
