/*
 * Wraps the layout fragment_member, whose root is a ScrollView, in one object that holds direct
 * references to nine child views, three of them nested bindings of the same included layout type.
 * Callers either use an inflate overload, which always ends in bind, or call bind on a view they
 * inflated themselves. bind resolves every id once, so later use is a plain field read instead of
 * a tree search. If any view is missing, the whole bind fails with a NullPointerException naming
 * it, and no partly filled object is returned.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import net.fensatro.designer.R;

/**
 * Only bind creates instances, through the private constructor, and it passes only views that were
 * found, so every field of an existing instance is non-null.
 */
public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was handed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView decorationFootage;

  @NonNull
  public final TextView decorationStatus;

  @NonNull
  public final RoundedImageView image;

  /**
   * These three fields are separate ModelMemberLikeStyleBinding objects, each wrapping the view
   * found under its own id, so the same nested layout type is reused for three sections.
   */
  @NonNull
  public final ModelMemberLikeStyleBinding layoutLikeHouseCondition;

  @NonNull
  public final ModelMemberLikeStyleBinding layoutLikeHouseType;

  @NonNull
  public final ModelMemberLikeStyleBinding layoutLikeStyle;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView valueSpace;

  private FragmentMemberBinding(@NonNull ScrollView rootView,
      @NonNull TextView decorationFootage, @NonNull TextView decorationStatus,
      @NonNull RoundedImageView image,
      @NonNull ModelMemberLikeStyleBinding layoutLikeHouseCondition,
      @NonNull ModelMemberLikeStyleBinding layoutLikeHouseType,
      @NonNull ModelMemberLikeStyleBinding layoutLikeStyle, @NonNull TextView name,
      @NonNull ImageView setting, @NonNull TextView valueSpace) {
    this.rootView = rootView;
    this.decorationFootage = decorationFootage;
    this.decorationStatus = decorationStatus;
    this.image = image;
    this.layoutLikeHouseCondition = layoutLikeHouseCondition;
    this.layoutLikeHouseType = layoutLikeHouseType;
    this.layoutLikeStyle = layoutLikeStyle;
    this.name = name;
    this.setting = setting;
    this.valueSpace = valueSpace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root element, so
    // the view gets layout parameters only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout parameters for the parent's
    // type. Attaching separately below keeps root as the inflated view rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the first missing one can be reported.
    String missingId;
    // Each successful lookup falls through to the return at the end of the block, so the throw
    // after the block is reached only through a break, with missingId naming the view that was not
    // found.
    missingId: {
      missingId = "decorationFootage";
      // findViewById searches rootView and all its descendants depth-first and returns the first
      // match, so a repeated id in the layout binds the first one met.
      TextView decorationFootage = (TextView) rootView.findViewById(R.id.decoration_footage);
      if (decorationFootage == null) {
        break missingId;
      }

      missingId = "decorationStatus";
      TextView decorationStatus = (TextView) rootView.findViewById(R.id.decoration_status);
      if (decorationStatus == null) {
        break missingId;
      }

      missingId = "image";
      RoundedImageView image = (RoundedImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "layoutLikeHouseCondition";
      // The included layout is found as a plain View and then wrapped. An exception thrown inside
      // ModelMemberLikeStyleBinding.bind leaves this method unchanged, without the missingId
      // message.
      View layoutLikeHouseCondition = rootView.findViewById(R.id.layout_like_house_condition);
      if (layoutLikeHouseCondition == null) {
        break missingId;
      }
      ModelMemberLikeStyleBinding binding_layoutLikeHouseCondition = ModelMemberLikeStyleBinding.bind(layoutLikeHouseCondition);

      missingId = "layoutLikeHouseType";
      View layoutLikeHouseType = rootView.findViewById(R.id.layout_like_house_type);
      if (layoutLikeHouseType == null) {
        break missingId;
      }
      ModelMemberLikeStyleBinding binding_layoutLikeHouseType = ModelMemberLikeStyleBinding.bind(layoutLikeHouseType);

      missingId = "layoutLikeStyle";
      View layoutLikeStyle = rootView.findViewById(R.id.layout_like_style);
      if (layoutLikeStyle == null) {
        break missingId;
      }
      ModelMemberLikeStyleBinding binding_layoutLikeStyle = ModelMemberLikeStyleBinding.bind(layoutLikeStyle);

      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "setting";
      ImageView setting = (ImageView) rootView.findViewById(R.id.setting);
      if (setting == null) {
        break missingId;
      }

      missingId = "valueSpace";
      TextView valueSpace = (TextView) rootView.findViewById(R.id.value_space);
      if (valueSpace == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; any other root type fails here with
      // ClassCastException even though every child was found.
      return new FragmentMemberBinding((ScrollView) rootView, decorationFootage, decorationStatus,
          image, binding_layoutLikeHouseCondition, binding_layoutLikeHouseType,
          binding_layoutLikeStyle, name, setting, valueSpace);
    }
    // The lookups run in the fixed order above, so when several views are absent, only the first
    // is reported. Example: if decoration_footage is found but decoration_status is not, the
    // message ends in "decorationStatus", which is the field name rather than the resource id
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
