/*
 * Binds the layout fragment_register, a ScrollView root, into an object holding four direct views
 * and two nested bindings for included layouts. The inflate overloads inflate the layout,
 * optionally attach it, and always finish in bind. bind resolves each id once in a fixed order and
 * wraps included layouts in their own binding types. It either returns a complete object or throws
 * a NullPointerException naming the first view that was not found.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.fensatro.designer.R;

/**
 * Only bind, through the private constructor, creates instances, and it does so only after every
 * lookup has succeeded.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * layoutMail and layoutRegisterMemberRule hold nested binding objects rather than views; their
   * inner views are reached through those objects.
   */
  @NonNull
  public final ModelEditMailBinding layoutMail;

  @NonNull
  public final TextInputLayout layoutNickname;

  @NonNull
  public final ModelRegisterMemberRuleBinding layoutRegisterMemberRule;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final Button register;

  @NonNull
  public final TextView registerDesigner;

  private FragmentRegisterBinding(@NonNull ScrollView rootView,
      @NonNull ModelEditMailBinding layoutMail, @NonNull TextInputLayout layoutNickname,
      @NonNull ModelRegisterMemberRuleBinding layoutRegisterMemberRule,
      @NonNull EditText nickname, @NonNull Button register, @NonNull TextView registerDesigner) {
    this.rootView = rootView;
    this.layoutMail = layoutMail;
    this.layoutNickname = layoutNickname;
    this.layoutRegisterMemberRule = layoutRegisterMemberRule;
    this.nickname = nickname;
    this.register = register;
    this.registerDesigner = registerDesigner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent makes LayoutInflater drop the root's layout_ attributes until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated ScrollView rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the first missing one can be reported.
    String missingId;
    // Because the block ends in a return, the throw after it runs only after a break, and
    // missingId names the failing view.
    missingId: {
      missingId = "layoutMail";
      View layoutMail = rootView.findViewById(R.id.layout_mail);
      if (layoutMail == null) {
        break missingId;
      }
      // The included layout is wrapped right after it is found and before the next lookup, so an
      // exception from ModelEditMailBinding.bind stops the binding with that call's own error
      // instead of the missing-view message.
      ModelEditMailBinding binding_layoutMail = ModelEditMailBinding.bind(layoutMail);

      missingId = "layoutNickname";
      TextInputLayout layoutNickname = (TextInputLayout) rootView.findViewById(R.id.layout_nickname);
      if (layoutNickname == null) {
        break missingId;
      }

      missingId = "layoutRegisterMemberRule";
      View layoutRegisterMemberRule = rootView.findViewById(R.id.layout_register_member_rule);
      if (layoutRegisterMemberRule == null) {
        break missingId;
      }
      ModelRegisterMemberRuleBinding binding_layoutRegisterMemberRule = ModelRegisterMemberRuleBinding.bind(layoutRegisterMemberRule);

      missingId = "nickname";
      EditText nickname = (EditText) rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        break missingId;
      }

      missingId = "register";
      Button register = (Button) rootView.findViewById(R.id.register);
      if (register == null) {
        break missingId;
      }

      missingId = "registerDesigner";
      TextView registerDesigner = (TextView) rootView.findViewById(R.id.register_designer);
      if (registerDesigner == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root fails with
      // ClassCastException after all six lookups succeed.
      return new FragmentRegisterBinding((ScrollView) rootView, binding_layoutMail,
          layoutNickname, binding_layoutRegisterMemberRule, nickname, register, registerDesigner);
    }
    // Example: if layout_mail and layout_nickname are found but layout_register_member_rule is
    // not, the message ends in "layoutRegisterMemberRule" and nickname, register and
    // register_designer are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
