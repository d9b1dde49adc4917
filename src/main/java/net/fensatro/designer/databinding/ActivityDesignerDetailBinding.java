/*
 * Holds typed references to the views of the activity_designer_detail layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or wrap
 * an existing view with bind. Both inflate paths end in bind, which finds every child by id and
 * builds the object through the private constructor. A missing child stops binding with a
 * NullPointerException naming the field, so a finished instance has every public field set, and
 * the fields never change afterwards.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import net.fensatro.designer.R;

public final class ActivityDesignerDetailBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot; it is typed as LinearLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView area;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final FrameLayout containerFramelayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView style;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  private ActivityDesignerDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView area,
      @NonNull ImageButton back, @NonNull FrameLayout containerFramelayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView image,
      @NonNull TextView style, @NonNull TabLayout tabLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.area = area;
    this.back = back;
    this.containerFramelayout = containerFramelayout;
    this.coordinatorLayout = coordinatorLayout;
    this.image = image;
    this.style = style;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDesignerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDesignerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_designer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDesignerDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.area;
      missingId = "area";
      TextView area = rootView.findViewById(id);
      if (area == null) {
        break missingId;
      }

      id = R.id.back;
      missingId = "back";
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container_framelayout;
      missingId = "containerFramelayout";
      FrameLayout containerFramelayout = rootView.findViewById(id);
      if (containerFramelayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      missingId = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.style;
      missingId = "style";
      TextView style = rootView.findViewById(id);
      if (style == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityDesignerDetailBinding((LinearLayout) rootView, area, back,
          containerFramelayout, coordinatorLayout, image, style, tabLayout, title);
    }
    // Reached only through a break, so missingId always holds the name of the first child that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
