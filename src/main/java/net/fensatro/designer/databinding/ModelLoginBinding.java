/*
 * Gives direct access to the widgets of a login form: account and password inputs, a remember
 * checkbox, the login and loginFb buttons, and text views for confirmEmail and forgetPassword.
 * Either inflate overload inflates the LinearLayout-rooted layout and passes its root to bind.
 * bind resolves all seven IDs in turn and either builds the binding or throws a
 * NullPointerException naming the first missing view.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ModelLoginBinding implements ViewBinding {
  /**
   * Root LinearLayout of the form, reachable through getRoot; bind guarantees its type by casting.
   */
  private final LinearLayout rootView;

  public final EditText account;

  public final TextView confirmEmail;

  public final TextView forgetPassword;

  public final Button login;

  public final Button loginFb;

  public final EditText password;

  public final AppCompatCheckBox remember;

  /**
   * Only bind calls this, after checking that none of the seven views is null.
   */
  private ModelLoginBinding(LinearLayout rootView, EditText account, TextView confirmEmail,
      TextView forgetPassword, Button login, Button loginFb, EditText password,
      AppCompatCheckBox remember) {
    this.rootView = rootView;
    this.account = account;
    this.confirmEmail = confirmEmail;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.loginFb = loginFb;
    this.password = password;
    this.remember = remember;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LinearLayout} from `R.layout.model_login`.
   */
  public static ModelLoginBinding inflate(LayoutInflater inflater) {
    // The result has no parent, so the caller must add getRoot to a container to show it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LinearLayout} from `R.layout.model_login`.
   *
   * @param parent the parent view that {@link LinearLayout} will be {@linkplain ViewGroup#addView(View)
   * added} to, or {@code null}.
   * @param attachToParent whether {@link LinearLayout} should be attached to the parent view,
   * as if by calling `parent.addView(LinearLayout)`.
   */
  public static ModelLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach here, so the call returns the layout root itself, and attaching
    // is done below only on request.
    final View root = inflater.inflate(R.layout.model_login, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided `rootView` to a new instance of {@link ModelLoginBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null or a required view is missing.
   */
  public static ModelLoginBinding bind(View rootView) {
    // missingId is assigned before each lookup, so the break carries the name of whichever view
    // was not found. For a layout lacking both loginFb and remember, the message reads Missing
    // required view with ID: loginFb.
    String missingId;
    missingId: {
      missingId = "account";
      final EditText account = rootView.findViewById(R.id.account);
      if (account == null) {
        break missingId;
      }

      missingId = "confirmEmail";
      final TextView confirmEmail = rootView.findViewById(R.id.confirm_email);
      if (confirmEmail == null) {
        break missingId;
      }

      missingId = "forgetPassword";
      final TextView forgetPassword = rootView.findViewById(R.id.forget_password);
      if (forgetPassword == null) {
        break missingId;
      }

      missingId = "login";
      final Button login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      missingId = "loginFb";
      final Button loginFb = rootView.findViewById(R.id.login_fb);
      if (loginFb == null) {
        break missingId;
      }

      missingId = "password";
      final EditText password = rootView.findViewById(R.id.password);
      if (password == null) {
        break missingId;
      }

      missingId = "remember";
      // The view with this ID must be an AppCompatCheckBox; one of a different class fails the
      // implicit cast with ClassCastException.
      final AppCompatCheckBox remember = rootView.findViewById(R.id.remember);
      if (remember == null) {
        break missingId;
      }

      // Reached only when all seven views exist; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ModelLoginBinding((LinearLayout) rootView, account, confirmEmail, forgetPassword,
          login, loginFb, password, remember);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
