/*
 * Binds the model_register_member_rule layout, a RelativeLayout holding a rule checkbox, a rule
 * link text and a rule text. The inflate overloads inflate it detached, add it to the parent when
 * asked, then call bind. bind resolves ruleCheck, ruleLink and ruleText in that order and stops at
 * the first missing one with a NullPointerException naming it.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ModelRegisterMemberRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ruleCheck;

  @NonNull
  public final TextView ruleLink;

  @NonNull
  public final TextView ruleText;

  private ModelRegisterMemberRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ruleCheck, @NonNull TextView ruleLink, @NonNull TextView ruleText) {
    this.rootView = rootView;
    this.ruleCheck = ruleCheck;
    this.ruleLink = ruleLink;
    this.ruleText = ruleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelRegisterMemberRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelRegisterMemberRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment waits for the flag, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.model_register_member_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelRegisterMemberRuleBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Every failed lookup breaks out to the throw after the block, and missingId names the view
    // that failed, for example "ruleLink" when only the checkbox is found.
    missingId: {
      missingId = "ruleCheck";
      CheckBox ruleCheck = (CheckBox) rootView.findViewById(R.id.rule_check);
      if (ruleCheck == null) {
        break missingId;
      }

      missingId = "ruleLink";
      TextView ruleLink = (TextView) rootView.findViewById(R.id.rule_link);
      if (ruleLink == null) {
        break missingId;
      }

      missingId = "ruleText";
      TextView ruleText = (TextView) rootView.findViewById(R.id.rule_text);
      if (ruleText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException.
      return new ModelRegisterMemberRuleBinding((RelativeLayout) rootView, ruleCheck, ruleLink,
          ruleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
