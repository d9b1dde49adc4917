/*
 * Binds the activity_member_decoration form layout. Its LinearLayout root holds six RadioGroups,
 * two Spinners, an EditText with a TextInputLayout, a RecyclerView and an included toolbar wrapped
 * in ModelMemberModifyToolbarBinding. bind walks these twelve children in a fixed order and
 * converts the toolbar view into its nested binding as soon as it is found. It throws a
 * NullPointerException naming the first child that is absent. Both inflate methods build the tree
 * and hand it to bind, and the resulting fields stay fixed for the life of the instance.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.fensatro.designer.R;

public final class ActivityMemberDecorationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup decorange;

  /**
   * The EditText and layoutFamily are bound as separate fields and each is checked on its own, so
   * a layout with one but not the other still fails to bind.
   */
  @NonNull
  public final EditText family;

  @NonNull
  public final RadioGroup furniture;

  @NonNull
  public final RadioGroup houseage;

  @NonNull
  public final RadioGroup housetype;

  /**
   * Nested binding built from the view with id include_toolbar.
   */
  @NonNull
  public final ModelMemberModifyToolbarBinding includeToolbar;

  @NonNull
  public final TextInputLayout layoutFamily;

  @NonNull
  public final RadioGroup pingnumber;

  @NonNull
  public final RecyclerView recyclerViewHousestyle;

  @NonNull
  public final RadioGroup region;

  @NonNull
  public final Spinner requirements;

  @NonNull
  public final Spinner space;

  private ActivityMemberDecorationBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup decorange, @NonNull EditText family, @NonNull RadioGroup furniture,
      @NonNull RadioGroup houseage, @NonNull RadioGroup housetype,
      @NonNull ModelMemberModifyToolbarBinding includeToolbar,
      @NonNull TextInputLayout layoutFamily, @NonNull RadioGroup pingnumber,
      @NonNull RecyclerView recyclerViewHousestyle, @NonNull RadioGroup region,
      @NonNull Spinner requirements, @NonNull Spinner space) {
    this.rootView = rootView;
    this.decorange = decorange;
    this.family = family;
    this.furniture = furniture;
    this.houseage = houseage;
    this.housetype = housetype;
    this.includeToolbar = includeToolbar;
    this.layoutFamily = layoutFamily;
    this.pingnumber = pingnumber;
    this.recyclerViewHousestyle = recyclerViewHousestyle;
    this.region = region;
    this.requirements = requirements;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout parameters, then added to parent only when
    // attachToParent is true; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_member_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberDecorationBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.decorange;
      missingId = "decorange";
      RadioGroup decorange = rootView.findViewById(id);
      if (decorange == null) {
        break missingId;
      }

      id = R.id.family;
      missingId = "family";
      EditText family = rootView.findViewById(id);
      if (family == null) {
        break missingId;
      }

      id = R.id.furniture;
      missingId = "furniture";
      RadioGroup furniture = rootView.findViewById(id);
      if (furniture == null) {
        break missingId;
      }

      id = R.id.houseage;
      missingId = "houseage";
      RadioGroup houseage = rootView.findViewById(id);
      if (houseage == null) {
        break missingId;
      }

      id = R.id.housetype;
      missingId = "housetype";
      RadioGroup housetype = rootView.findViewById(id);
      if (housetype == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      missingId = "includeToolbar";
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Called before the remaining lookups, so the nested binding is built even if a later child
      // such as space turns out to be missing and the whole bind then throws.
      ModelMemberModifyToolbarBinding binding_includeToolbar = ModelMemberModifyToolbarBinding.bind(includeToolbar);

      id = R.id.layout_family;
      missingId = "layoutFamily";
      TextInputLayout layoutFamily = rootView.findViewById(id);
      if (layoutFamily == null) {
        break missingId;
      }

      id = R.id.pingnumber;
      missingId = "pingnumber";
      RadioGroup pingnumber = rootView.findViewById(id);
      if (pingnumber == null) {
        break missingId;
      }

      id = R.id.recycler_view_housestyle;
      missingId = "recyclerViewHousestyle";
      RecyclerView recyclerViewHousestyle = rootView.findViewById(id);
      if (recyclerViewHousestyle == null) {
        break missingId;
      }

      id = R.id.region;
      missingId = "region";
      RadioGroup region = rootView.findViewById(id);
      if (region == null) {
        break missingId;
      }

      id = R.id.requirements;
      missingId = "requirements";
      Spinner requirements = rootView.findViewById(id);
      if (requirements == null) {
        break missingId;
      }

      id = R.id.space;
      missingId = "space";
      Spinner space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters; several share the
      // RadioGroup type, so a swap would still compile but bind the wrong views.
      return new ActivityMemberDecorationBinding((LinearLayout) rootView, decorange, family,
          furniture, houseage, housetype, binding_includeToolbar, layoutFamily, pingnumber,
          recyclerViewHousestyle, region, requirements, space);
    }
    // missingId holds the field name, such as recyclerViewHousestyle, not the layout id
    // recycler_view_housestyle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
