/*
 * Binds list_designer_search, a RelativeLayout root holding a RoundedImageView, a LinearLayout and
 * three TextViews. The inflate overloads feed the inflated root into bind. bind checks the five
 * children one by one in a fixed order, remembers which one it is looking for, and throws with
 * that name as soon as one is absent. Callers then reach the child views through the public final
 * fields without further lookups.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import net.fensatro.designer.R;

public final class ListDesignerSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final RoundedImageView image;

  /**
   * Named in camelCase from the resource ID layout_info; the error message in bind uses this form.
   */
  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView style;

  @NonNull
  public final TextView title;

  private ListDesignerSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView area,
      @NonNull RoundedImageView image, @NonNull LinearLayout layoutInfo, @NonNull TextView style,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.area = area;
    this.image = image;
    this.layoutInfo = layoutInfo;
    this.style = style;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDesignerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to a detached item, because no parent is supplied from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDesignerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root correctly; attaching happens through addView just
    // below, and only when asked.
    View root = inflater.inflate(R.layout.list_designer_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDesignerSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // The lookups run area, image, layoutInfo, style, title, and the first null decides the
      // message even if later views are also missing.
      id = R.id.area;
      missingId = "area";
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      // findViewById is generic, so the cast happens at this assignment: a view with R.id.image of
      // another class throws ClassCastException here rather than reaching the null check.
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_info;
      // missingId holds the field name, not the resource name; a missing R.id.layout_info gives
      // "Missing required view with ID: layoutInfo".
      missingId = "layoutInfo";
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.style;
      missingId = "style";
      TextView style = rootView.findViewById(id);
      if (style == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ListDesignerSearchBinding((RelativeLayout) rootView, area, image, layoutInfo,
          style, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
