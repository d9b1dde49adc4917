/*
 * Inflates the layout_new_vod_snap layout and binds its LinearLayout root and a single ImageView,
 * found under R.id.iv_snap, into final fields. Bind throws a NullPointerException naming ivSnap if
 * that view is absent.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class LayoutNewVodSnapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSnap;

  private LayoutNewVodSnapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSnap) {
    this.rootView = rootView;
    this.ivSnap = ivSnap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewVodSnapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewVodSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, which bind casts. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_vod_snap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewVodSnapBinding bind(@NonNull View rootView) {
    // Each step records the binding name reported if its view is missing.
    String missingId;
    // With only one lookup, the break can only ever leave missingId as ivSnap.
    missingId: {
      missingId = "ivSnap";
      ImageView ivSnap = rootView.findViewById(R.id.iv_snap);
      if (ivSnap == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutNewVodSnapBinding((LinearLayout) rootView, ivSnap);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
