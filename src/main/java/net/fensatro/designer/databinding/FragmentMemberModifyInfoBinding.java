/*
 * Binds the layout fragment_member_modify_info, whose LinearLayout root holds nineteen child
 * views: four EditTexts with four TextInputLayout wrappers, a RadioGroup with three RadioButtons,
 * a Spinner, a Switch, a Button, two TextViews, a RoundedImageView and one nested toolbar binding.
 * Both inflate overloads end in bind, which can also be called directly on an inflated view. bind
 * looks up each id once, in a fixed alphabetical order of field names, and returns an object of
 * final fields only when every lookup succeeds. Otherwise it throws a NullPointerException that
 * names the first view it could not find.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import net.fensatro.designer.R;

/**
 * Instances come only from bind through the private constructor, so holders of a binding can use
 * every field without null checks.
 */
public final class FragmentMemberModifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * beingRenovated, finishedRenovation and intendToDecorate are found by their own ids, separately
   * from decorate; nothing here checks that they are children of that RadioGroup.
   */
  @NonNull
  public final RadioButton beingRenovated;

  @NonNull
  public final Button changePassword;

  @NonNull
  public final RadioGroup decorate;

  @NonNull
  public final EditText description;

  @NonNull
  public final Spinner education;

  /**
   * The declared type is the platform android.widget.Switch, so the view with this id must be that
   * class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final Switch epaper;

  @NonNull
  public final RadioButton finishedRenovation;

  /**
   * A nested binding rather than a View; its children are reached through this object's own
   * fields.
   */
  @NonNull
  public final ModelMemberModifyToolbarBinding includeMemberModifyToolbar;

  @NonNull
  public final RadioButton intendToDecorate;

  /**
   * The TextInputLayout fields are looked up independently of the EditText fields, so the pairing
   * between, for example, layoutName and name is not checked here.
   */
  @NonNull
  public final TextInputLayout layoutDescription;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final TextInputLayout layoutWeb;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView modifyPhoto;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  /**
   * The cast in bind requires this id to resolve to a RoundedImageView; a plain ImageView under
   * the same id fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView photo;

  @NonNull
  public final EditText web;

  /**
   * The parameter order must match the argument order in bind, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentMemberModifyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton beingRenovated, @NonNull Button changePassword,
      @NonNull RadioGroup decorate, @NonNull EditText description, @NonNull Spinner education,
      @NonNull Switch epaper, @NonNull RadioButton finishedRenovation,
      @NonNull ModelMemberModifyToolbarBinding includeMemberModifyToolbar,
      @NonNull RadioButton intendToDecorate, @NonNull TextInputLayout layoutDescription,
      @NonNull TextInputLayout layoutName, @NonNull TextInputLayout layoutPhone,
      @NonNull TextInputLayout layoutWeb, @NonNull TextView mail, @NonNull TextView modifyPhoto,
      @NonNull EditText name, @NonNull EditText phone, @NonNull RoundedImageView photo,
      @NonNull EditText web) {
    this.rootView = rootView;
    this.beingRenovated = beingRenovated;
    this.changePassword = changePassword;
    this.decorate = decorate;
    this.description = description;
    this.education = education;
    this.epaper = epaper;
    this.finishedRenovation = finishedRenovation;
    this.includeMemberModifyToolbar = includeMemberModifyToolbar;
    this.intendToDecorate = intendToDecorate;
    this.layoutDescription = layoutDescription;
    this.layoutName = layoutName;
    this.layoutPhone = layoutPhone;
    this.layoutWeb = layoutWeb;
    this.mail = mail;
    this.modifyPhoto = modifyPhoto;
    this.name = name;
    this.phone = phone;
    this.photo = photo;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored, and the view has layout
    // parameters only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view instead of parent, so bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_member_modify_info, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberModifyInfoBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the first missing one can be reported.
    String missingId;
    // The block's last statement returns, so control reaches the throw only through a break, at
    // which point missingId holds the name of the view that failed.
    missingId: {
      missingId = "beingRenovated";
      // findViewById searches depth-first from rootView, including rootView itself, and returns
      // the first matching view, or null, which triggers the break below.
      RadioButton beingRenovated = (RadioButton) rootView.findViewById(R.id.being_renovated);
      if (beingRenovated == null) {
        break missingId;
      }

      missingId = "changePassword";
      Button changePassword = (Button) rootView.findViewById(R.id.change_password);
      if (changePassword == null) {
        break missingId;
      }

      missingId = "decorate";
      RadioGroup decorate = (RadioGroup) rootView.findViewById(R.id.decorate);
      if (decorate == null) {
        break missingId;
      }

      missingId = "description";
      EditText description = (EditText) rootView.findViewById(R.id.description);
      if (description == null) {
        break missingId;
      }

      missingId = "education";
      Spinner education = (Spinner) rootView.findViewById(R.id.education);
      if (education == null) {
        break missingId;
      }

      missingId = "epaper";
      Switch epaper = (Switch) rootView.findViewById(R.id.epaper);
      if (epaper == null) {
        break missingId;
      }

      missingId = "finishedRenovation";
      RadioButton finishedRenovation = (RadioButton) rootView.findViewById(R.id.finished_renovation);
      if (finishedRenovation == null) {
        break missingId;
      }

      missingId = "includeMemberModifyToolbar";
      // The include's root is found as a plain View and handed to
      // ModelMemberModifyToolbarBinding.bind. An exception raised inside that call propagates out
      // of this method without the missingId message.
      View includeMemberModifyToolbar = rootView.findViewById(R.id.include_member_modify_toolbar);
      if (includeMemberModifyToolbar == null) {
        break missingId;
      }
      ModelMemberModifyToolbarBinding binding_includeMemberModifyToolbar = ModelMemberModifyToolbarBinding.bind(includeMemberModifyToolbar);

      missingId = "intendToDecorate";
      RadioButton intendToDecorate = (RadioButton) rootView.findViewById(R.id.intend_to_decorate);
      if (intendToDecorate == null) {
        break missingId;
      }

      missingId = "layoutDescription";
      TextInputLayout layoutDescription = (TextInputLayout) rootView.findViewById(R.id.layout_description);
      if (layoutDescription == null) {
        break missingId;
      }

      missingId = "layoutName";
      TextInputLayout layoutName = (TextInputLayout) rootView.findViewById(R.id.layout_name);
      if (layoutName == null) {
        break missingId;
      }

      missingId = "layoutPhone";
      TextInputLayout layoutPhone = (TextInputLayout) rootView.findViewById(R.id.layout_phone);
      if (layoutPhone == null) {
        break missingId;
      }

      missingId = "layoutWeb";
      TextInputLayout layoutWeb = (TextInputLayout) rootView.findViewById(R.id.layout_web);
      if (layoutWeb == null) {
        break missingId;
      }

      missingId = "mail";
      TextView mail = (TextView) rootView.findViewById(R.id.mail);
      if (mail == null) {
        break missingId;
      }

      missingId = "modifyPhoto";
      TextView modifyPhoto = (TextView) rootView.findViewById(R.id.modify_photo);
      if (modifyPhoto == null) {
        break missingId;
      }

      missingId = "name";
      EditText name = (EditText) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "phone";
      EditText phone = (EditText) rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "photo";
      RoundedImageView photo = (RoundedImageView) rootView.findViewById(R.id.photo);
      if (photo == null) {
        break missingId;
      }

      missingId = "web";
      EditText web = (EditText) rootView.findViewById(R.id.web);
      if (web == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException after all nineteen lookups succeed.
      return new FragmentMemberModifyInfoBinding((LinearLayout) rootView, beingRenovated,
          changePassword, decorate, description, education, epaper, finishedRenovation,
          binding_includeMemberModifyToolbar, intendToDecorate, layoutDescription, layoutName,
          layoutPhone, layoutWeb, mail, modifyPhoto, name, phone, photo, web);
    }
    // Example: if every view up to finished_renovation resolves but include_member_modify_toolbar
    // does not, the message ends in "includeMemberModifyToolbar" and the later ten views are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
