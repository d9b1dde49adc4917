/*
 * Inflates the list_decoration_house_style_1 layout and binds its LinearLayout root, a
 * TextInputLayout, an EditText and a CheckBox into final fields. Both inflate overloads end in
 * bind, which checks layoutOther, other and style in that order. Bind throws a
 * NullPointerException naming the first view it cannot find.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.fensatro.designer.R;

public final class ListDecorationHouseStyle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.layout_other, separately from the EditText below. Because findViewById
   * searches every descendant of the root, both are reached from the root however deeply they are
   * nested.
   */
  @NonNull
  public final TextInputLayout layoutOther;

  @NonNull
  public final EditText other;

  /**
   * Typed to CheckBox, so a view of another class under R.id.style fails with ClassCastException
   * during bind rather than being reported missing.
   */
  @NonNull
  public final CheckBox style;

  private ListDecorationHouseStyle1Binding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout layoutOther, @NonNull EditText other, @NonNull CheckBox style) {
    this.rootView = rootView;
    this.layoutOther = layoutOther;
    this.other = other;
    this.style = style;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDecorationHouseStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDecorationHouseStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the new root rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.list_decoration_house_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDecorationHouseStyle1Binding bind(@NonNull View rootView) {
    // Each step records the binding name reported if its view is missing.
    String missingId;
    // Order decides the message: with other and style both absent, other is reported, because it
    // is checked first.
    missingId: {
      missingId = "layoutOther";
      TextInputLayout layoutOther = rootView.findViewById(R.id.layout_other);
      if (layoutOther == null) {
        break missingId;
      }

      missingId = "other";
      EditText other = rootView.findViewById(R.id.other);
      if (other == null) {
        break missingId;
      }

      missingId = "style";
      CheckBox style = rootView.findViewById(R.id.style);
      if (style == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout, or it throws ClassCastException.
      return new ListDecorationHouseStyle1Binding((LinearLayout) rootView, layoutOther, other,
          style);
    }
    // For example, a missing style yields "Missing required view with ID: style".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
