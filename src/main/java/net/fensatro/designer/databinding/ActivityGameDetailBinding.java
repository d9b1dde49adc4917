/*
 * Binds the activity_game_detail layout, a LinearLayout root holding one FrameLayout container,
 * and exposes both. bind checks for the container and returns a new instance, or throws a
 * NullPointerException naming containerFramelayout when the lookup comes back null. Both inflate
 * methods end in bind.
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

public final class ActivityGameDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFramelayout;

  private ActivityGameDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent's layout parameters apply, then added to
    // parent only on request; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.container_framelayout;
      missingId = "containerFramelayout";
      FrameLayout containerFramelayout = rootView.findViewById(id);
      if (containerFramelayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGameDetailBinding((LinearLayout) rootView, containerFramelayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
