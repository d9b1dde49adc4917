/*
 * Binds the female and male radio buttons and their sex radio group from the model_modify_sex
 * layout, which inflate places directly inside a required parent. The parent then serves as the
 * binding's root. bind seeks female, then male, then sex, and the first missing one aborts with a
 * NullPointerException carrying its name.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ModelModifySexBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioButton male;

  @NonNull
  public final RadioGroup sex;

  private ModelModifySexBinding(@NonNull View rootView, @NonNull RadioButton female,
      @NonNull RadioButton male, @NonNull RadioGroup sex) {
    this.rootView = rootView;
    this.female = female;
    this.male = male;
    this.sex = sex;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelModifySexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here: it receives the inflated views and is returned by getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the views at once, so bind searches the parent's
    // tree.
    inflater.inflate(R.layout.model_modify_sex, parent);
    return bind(parent);
  }

  @NonNull
  public static ModelModifySexBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Both buttons are found before the group, so a layout that lacks everything reports "female"
    // first.
    missingId: {
      missingId = "female";
      RadioButton female = (RadioButton) rootView.findViewById(R.id.female);
      if (female == null) {
        break missingId;
      }

      missingId = "male";
      RadioButton male = (RadioButton) rootView.findViewById(R.id.male);
      if (male == null) {
        break missingId;
      }

      missingId = "sex";
      RadioGroup sex = (RadioGroup) rootView.findViewById(R.id.sex);
      if (sex == null) {
        break missingId;
      }

      return new ModelModifySexBinding(rootView, female, male, sex);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
