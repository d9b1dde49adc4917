/*
 * Binds the modify-info container layout, whose LinearLayout root holds one FrameLayout. inflate
 * reads the layout and bind looks up the frame, so callers reach both through fields.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ActivityContainerModifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFramelayout;

  private ActivityContainerModifyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFramelayout) {
    this.rootView = rootView;
    this.containerFramelayout = containerFramelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterward, so bind gets the layout root itself. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_container_modify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerModifyInfoBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; a missing frame throws at once with
    // its field name.
    FrameLayout containerFramelayout = rootView.findViewById(R.id.container_framelayout);
    if (containerFramelayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("containerFramelayout"));
    }
    // The cast assumes the layout root is a LinearLayout.
    return new ActivityContainerModifyInfoBinding((LinearLayout) rootView, containerFramelayout);
  }
}
