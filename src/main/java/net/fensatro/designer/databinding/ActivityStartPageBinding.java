/*
 * Binds the activity_start_page layout, whose root is a FrameLayout, and exposes no child views.
 * bind only checks the root for null and casts it, so the layout's children are never looked up
 * and cannot cause a missing-view error.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ActivityStartPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityStartPageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPageBinding bind(@NonNull View rootView) {
    // The explicit check stands in for the per-child lookups of the other bindings; its message
    // names the parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ActivityStartPageBinding((FrameLayout) rootView);
  }
}
