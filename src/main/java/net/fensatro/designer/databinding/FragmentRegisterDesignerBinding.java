/*
 * Inflates the fragment_register_designer layout and collects its ScrollView root plus fourteen
 * child views (text fields, spinners, text-input wrappers, two buttons and a Space) into final
 * public fields. Both inflate overloads end in bind, and bind is the only path to the private
 * constructor. Bind looks up each ID in a fixed order and stops at the first view it cannot find,
 * throwing a NullPointerException that names it, so every returned instance holds only non-null
 * views.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.fensatro.designer.R;

/**
 * Instances never change: each view reference is assigned once in the private constructor, and
 * nothing reassigns it.
 */
public final class FragmentRegisterDesignerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final Spinner area;

  @NonNull
  public final Spinner areaCode;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Spinner city;

  @NonNull
  public final EditText company;

  @NonNull
  public final EditText designer;

  @NonNull
  public final TextInputLayout layoutAddress;

  @NonNull
  public final TextInputLayout layoutCompany;

  @NonNull
  public final TextInputLayout layoutDesigner;

  @NonNull
  public final TextInputLayout layoutPhone;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button register;

  @NonNull
  public final Space space;

  private FragmentRegisterDesignerBinding(@NonNull ScrollView rootView, @NonNull EditText address,
      @NonNull Spinner area, @NonNull Spinner areaCode, @NonNull Button cancel,
      @NonNull Spinner city, @NonNull EditText company, @NonNull EditText designer,
      @NonNull TextInputLayout layoutAddress, @NonNull TextInputLayout layoutCompany,
      @NonNull TextInputLayout layoutDesigner, @NonNull TextInputLayout layoutPhone,
      @NonNull EditText phone, @NonNull Button register, @NonNull Space space) {
    this.rootView = rootView;
    this.address = address;
    this.area = area;
    this.areaCode = areaCode;
    this.cancel = cancel;
    this.city = city;
    this.company = company;
    this.designer = designer;
    this.layoutAddress = layoutAddress;
    this.layoutCompany = layoutCompany;
    this.layoutDesigner = layoutDesigner;
    this.layoutPhone = layoutPhone;
    this.phone = phone;
    this.register = register;
    this.space = space;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterDesignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is passed only so the root
    // gets layout params generated from it. Attaching through the inflater would make it return
    // the parent instead of the new root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_register_designer, parent, false);
    // A true attachToParent needs a non-null parent, because the addView call dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterDesignerBinding bind(@NonNull View rootView) {
    // Each step records the binding name reported if its view is missing.
    String missingId;
    // Labeled block: a failed lookup breaks to the throw below while missingId still holds that
    // view's name, and reaching the return means all fourteen lookups passed. Because lookups run
    // in this order, only the first gap is reported; with both area and city absent, the message
    // names area.
    missingId: {
      missingId = "address";
      // findViewById searches rootView and its descendants. The found view is cast to the local
      // variable's type, so a view of another class under this ID throws ClassCastException here
      // instead of yielding null.
      EditText address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      missingId = "area";
      Spinner area = rootView.findViewById(R.id.area);
      if (area == null) {
        break missingId;
      }

      missingId = "areaCode";
      // The reported name is the camelCase binding name, not the resource ID, so a missing
      // area_code is reported as areaCode.
      Spinner areaCode = rootView.findViewById(R.id.area_code);
      if (areaCode == null) {
        break missingId;
      }

      missingId = "cancel";
      Button cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "city";
      Spinner city = rootView.findViewById(R.id.city);
      if (city == null) {
        break missingId;
      }

      missingId = "company";
      EditText company = rootView.findViewById(R.id.company);
      if (company == null) {
        break missingId;
      }

      missingId = "designer";
      EditText designer = rootView.findViewById(R.id.designer);
      if (designer == null) {
        break missingId;
      }

      missingId = "layoutAddress";
      TextInputLayout layoutAddress = rootView.findViewById(R.id.layout_address);
      if (layoutAddress == null) {
        break missingId;
      }

      missingId = "layoutCompany";
      TextInputLayout layoutCompany = rootView.findViewById(R.id.layout_company);
      if (layoutCompany == null) {
        break missingId;
      }

      missingId = "layoutDesigner";
      TextInputLayout layoutDesigner = rootView.findViewById(R.id.layout_designer);
      if (layoutDesigner == null) {
        break missingId;
      }

      missingId = "layoutPhone";
      TextInputLayout layoutPhone = rootView.findViewById(R.id.layout_phone);
      if (layoutPhone == null) {
        break missingId;
      }

      missingId = "phone";
      EditText phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "register";
      Button register = rootView.findViewById(R.id.register);
      if (register == null) {
        break missingId;
      }

      missingId = "space";
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ScrollView. Any other root type throws
      // ClassCastException, even though every lookup has already passed.
      return new FragmentRegisterDesignerBinding((ScrollView) rootView, address, area, areaCode,
          cancel, city, company, designer, layoutAddress, layoutCompany, layoutDesigner,
          layoutPhone, phone, register, space);
    }
    // Reached only through a break. For example, a missing phone gives "Missing required view with
    // ID: phone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
