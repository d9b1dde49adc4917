/*
 * Inflates the list_collect_item layout and binds its RelativeLayout root, two image views and a
 * FrameLayout under R.id.layout_checked into final fields. Bind checks image, layoutChecked and
 * type in that order and throws a NullPointerException naming the first missing one.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ListCollectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Uses the same R.id.layout_checked as ListCollectBinding. The lookup is confined to this item's
   * own tree.
   */
  @NonNull
  public final FrameLayout layoutChecked;

  @NonNull
  public final ImageView type;

  private ListCollectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout layoutChecked, @NonNull ImageView type) {
    this.rootView = rootView;
    this.image = image;
    this.layoutChecked = layoutChecked;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, which bind casts. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.list_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCollectItemBinding bind(@NonNull View rootView) {
    // Each step records the binding name reported if its view is missing.
    String missingId;
    // The first miss ends binding; if both image and type are absent, the message names image.
    missingId: {
      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "layoutChecked";
      FrameLayout layoutChecked = rootView.findViewById(R.id.layout_checked);
      if (layoutChecked == null) {
        break missingId;
      }

      missingId = "type";
      ImageView type = rootView.findViewById(R.id.type);
      if (type == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout; any other type throws ClassCastException
      // after all three lookups pass.
      return new ListCollectItemBinding((RelativeLayout) rootView, image, layoutChecked, type);
    }
    // For example, a missing type yields "Missing required view with ID: type".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
