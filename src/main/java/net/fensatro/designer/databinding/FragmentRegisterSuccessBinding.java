/*
 * Inflates the fragment_register_success layout and binds its LinearLayout root, a TextView and a
 * Button into final fields. Both inflate overloads funnel into bind, which throws a
 * NullPointerException naming the first view it cannot find.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class FragmentRegisterSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmEmail;

  @NonNull
  public final Button login;

  private FragmentRegisterSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmEmail, @NonNull Button login) {
    this.rootView = rootView;
    this.confirmEmail = confirmEmail;
    this.login = login;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the returned view is the new root rather than the
    // parent, which is the view bind must cast.
    View root = inflater.inflate(R.layout.fragment_register_success, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterSuccessBinding bind(@NonNull View rootView) {
    // Each step records the binding name reported if its view is missing.
    String missingId;
    // confirmEmail is checked before login, so if both are absent the message names confirmEmail.
    missingId: {
      missingId = "confirmEmail";
      TextView confirmEmail = rootView.findViewById(R.id.confirm_email);
      if (confirmEmail == null) {
        break missingId;
      }

      missingId = "login";
      Button login = rootView.findViewById(R.id.login);
      if (login == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout. Any other type throws ClassCastException
      // here.
      return new FragmentRegisterSuccessBinding((LinearLayout) rootView, confirmEmail, login);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
