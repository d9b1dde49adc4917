/*
 * Binds the layout fragment_member_change_password, whose LinearLayout root holds an ImageButton,
 * a Button, three EditText fields, three TextInputLayout wrappers and a TextView, into one object
 * of final fields. Both inflate overloads inflate the layout, optionally attach it, and then call
 * bind. bind finds each view by id in a fixed order and either returns the complete binding or
 * throws a NullPointerException naming the first view it could not find.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.fensatro.designer.R;

/**
 * Only the private constructor, called from bind after every lookup succeeds, creates instances,
 * so none of the public fields is ever null.
 */
public final class FragmentMemberChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText confirmPassword;

  /**
   * The EditText fields and their TextInputLayout fields are found independently by id; nothing
   * here checks that each EditText actually sits inside the matching layout.
   */
  @NonNull
  public final TextInputLayout layoutConfirmPassword;

  @NonNull
  public final TextInputLayout layoutNewPassword;

  @NonNull
  public final TextInputLayout layoutOldPassword;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentMemberChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton back, @NonNull Button confirm, @NonNull EditText confirmPassword,
      @NonNull TextInputLayout layoutConfirmPassword,
      @NonNull TextInputLayout layoutNewPassword, @NonNull TextInputLayout layoutOldPassword,
      @NonNull EditText newPassword, @NonNull EditText oldPassword,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.confirmPassword = confirmPassword;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutNewPassword = layoutNewPassword;
    this.layoutOldPassword = layoutOldPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped by LayoutInflater, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return parent instead of
    // the new root, and bind must receive the root itself.
    View root = inflater.inflate(R.layout.fragment_member_change_password, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this addView call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberChangePasswordBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the first missing one can be reported.
    String missingId;
    // Falling off the end of a lookup chain is impossible, because the block ends in a return. A
    // break is therefore the only way to reach the throw after it.
    missingId: {
      missingId = "back";
      // Each cast assumes the view with that id has the declared class. A view of another type
      // under the same id fails with ClassCastException rather than the missing-view message.
      ImageButton back = (ImageButton) rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "confirm";
      Button confirm = (Button) rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "confirmPassword";
      EditText confirmPassword = (EditText) rootView.findViewById(R.id.confirm_password);
      if (confirmPassword == null) {
        break missingId;
      }

      missingId = "layoutConfirmPassword";
      TextInputLayout layoutConfirmPassword = (TextInputLayout) rootView.findViewById(R.id.layout_confirm_password);
      if (layoutConfirmPassword == null) {
        break missingId;
      }

      missingId = "layoutNewPassword";
      TextInputLayout layoutNewPassword = (TextInputLayout) rootView.findViewById(R.id.layout_new_password);
      if (layoutNewPassword == null) {
        break missingId;
      }

      missingId = "layoutOldPassword";
      TextInputLayout layoutOldPassword = (TextInputLayout) rootView.findViewById(R.id.layout_old_password);
      if (layoutOldPassword == null) {
        break missingId;
      }

      missingId = "newPassword";
      EditText newPassword = (EditText) rootView.findViewById(R.id.new_password);
      if (newPassword == null) {
        break missingId;
      }

      missingId = "oldPassword";
      EditText oldPassword = (EditText) rootView.findViewById(R.id.old_password);
      if (oldPassword == null) {
        break missingId;
      }

      missingId = "toolbarTitle";
      TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout; another root type fails here with
      // ClassCastException.
      return new FragmentMemberChangePasswordBinding((LinearLayout) rootView, back, confirm,
          confirmPassword, layoutConfirmPassword, layoutNewPassword, layoutOldPassword, newPassword,
          oldPassword, toolbarTitle);
    }
    // Example: if back and confirm resolve but confirm_password does not, missingId is
    // "confirmPassword" and later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
