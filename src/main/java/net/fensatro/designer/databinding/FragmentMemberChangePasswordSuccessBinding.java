/*
 * Binds the layout fragment_member_change_password_success, a LinearLayout root with a single
 * Button, into an object exposing that button. The inflate overloads inflate the layout, attach it
 * only on request, and then call bind. With just one view to find, bind checks it directly and
 * throws with a fixed name if it is absent.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class FragmentMemberChangePasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button login;

  private FragmentMemberChangePasswordSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button login) {
    this.rootView = rootView;
    this.login = login;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberChangePasswordSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are ignored until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberChangePasswordSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated view rather than parent; attaching is done separately so
    // bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_member_change_password_success, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberChangePasswordSuccessBinding bind(@NonNull View rootView) {
    Button login = (Button) rootView.findViewById(R.id.login);
    if (login == null) {
      // Only one view exists, so the name is passed directly instead of being tracked through a
      // labelled block.
      throw new NullPointerException("Missing required view with ID: ".concat("login"));
    }
    // The cast requires the root to be a LinearLayout, or ClassCastException is thrown after the
    // button was found.
    return new FragmentMemberChangePasswordSuccessBinding((LinearLayout) rootView, login);
  }
}
