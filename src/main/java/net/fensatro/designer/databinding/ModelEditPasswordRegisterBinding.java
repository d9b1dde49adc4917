/*
 * Binds the two password fields of a registration form and their wrapping TextInputLayouts, for a
 * layout that is inflated straight into an existing parent. inflate adds the layout's views to the
 * parent and then binds the parent itself, so getRoot returns that parent. bind can also be called
 * on any view that already contains the four IDs.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.fensatro.designer.R;

public final class ModelEditPasswordRegisterBinding implements ViewBinding {
  private final View rootView;

  public final TextInputLayout layoutPassword;

  public final TextInputLayout layoutPasswordCheck;

  public final EditText password;

  public final EditText passwordCheck;

  private ModelEditPasswordRegisterBinding(View rootView, TextInputLayout layoutPassword,
      TextInputLayout layoutPasswordCheck, EditText password, EditText passwordCheck) {
    this.rootView = rootView;
    this.layoutPassword = layoutPassword;
    this.layoutPasswordCheck = layoutPasswordCheck;
    this.password = password;
    this.passwordCheck = passwordCheck;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View} from `R.layout.model_edit_password_register`.
   *
   * @param parent the parent view that {@link View} will be added to. 
   */
  public static ModelEditPasswordRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The views are inflated into parent and parent is what gets bound, so null is rejected before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views end up inside
    // parent and the return value is not needed.
    inflater.inflate(R.layout.model_edit_password_register, parent);
    // Binding parent means lookups search all of parent's children, so a view with one of these
    // IDs already present in parent can be matched instead of the newly inflated one.
    return bind(parent);
  }

  /**
   * Binds the provided `rootView` to a new instance of {@link ModelEditPasswordRegisterBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null or a required view is missing.
   */
  public static ModelEditPasswordRegisterBinding bind(View rootView) {
    // Checks run in field order and the first null ends the block, so if both password and
    // passwordCheck are missing the message names only password.
    String missingId;
    missingId: {
      missingId = "layoutPassword";
      final TextInputLayout layoutPassword = rootView.findViewById(R.id.layout_password);
      if (layoutPassword == null) {
        break missingId;
      }

      missingId = "layoutPasswordCheck";
      final TextInputLayout layoutPasswordCheck = rootView.findViewById(R.id.layout_password_check);
      if (layoutPasswordCheck == null) {
        break missingId;
      }

      missingId = "password";
      final EditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }

      missingId = "passwordCheck";
      final EditText passwordCheck = rootView.findViewById(R.id.password_check);
      if (passwordCheck == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type works as the root here.
      return new ModelEditPasswordRegisterBinding(rootView, layoutPassword, layoutPasswordCheck,
          password, passwordCheck);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
