/*
 * Inflates the list_collect layout and binds its LinearLayout root plus five children: two text
 * views, an image, a FrameLayout and a TextView under R.id.no_data. Both inflate overloads end in
 * bind, which checks count, image, layoutChecked, noData and title in that order. Bind throws a
 * NullPointerException naming the first one it cannot find.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ListCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView image;

  /**
   * R.id.layout_checked is also looked up by ListCollectItemBinding. Each binding searches only
   * its own root's tree, so the two lookups never see each other's views.
   */
  @NonNull
  public final FrameLayout layoutChecked;

  /**
   * The same R.id.no_data is used by FragmentSearchBinding; here it resolves only within this
   * item's tree.
   */
  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView title;

  private ListCollectBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView image, @NonNull FrameLayout layoutChecked, @NonNull TextView noData,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.count = count;
    this.image = image;
    this.layoutChecked = layoutChecked;
    this.noData = noData;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.list_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCollectBinding bind(@NonNull View rootView) {
    // Each step records the binding name reported if its view is missing.
    String missingId;
    // The first miss ends binding; with both count and title absent, the message names count.
    missingId: {
      missingId = "count";
      TextView count = rootView.findViewById(R.id.count);
      if (count == null) {
        break missingId;
      }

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

      missingId = "noData";
      TextView noData = rootView.findViewById(R.id.no_data);
      if (noData == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout, or it throws ClassCastException.
      return new ListCollectBinding((LinearLayout) rootView, count, image, layoutChecked, noData,
          title);
    }
    // For example, a missing layoutChecked gives "Missing required view with ID: layoutChecked".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
