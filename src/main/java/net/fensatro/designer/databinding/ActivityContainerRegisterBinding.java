/*
 * Binds the register container layout: a LinearLayout root with a back button, a title and a
 * FrameLayout. inflate reads the layout and passes its root to bind, which looks up the three
 * views in order and builds the binding only when all are found. Otherwise it throws with the name
 * of the first missing view.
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
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ActivityContainerRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final FrameLayout containerFramelayout;

  @NonNull
  public final TextView title;

  private ActivityContainerRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton back, @NonNull FrameLayout containerFramelayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.containerFramelayout = containerFramelayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand only when asked, so bind sees the
    // layout root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_container_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Each step sets missingId to the field name before its lookup, so a break carries the name of
    // the absent view to the throw below.
    missingId: {
      missingId = "back";
      ImageButton back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      // The reported name is containerFramelayout, the field name, not the resource ID
      // container_framelayout.
      missingId = "containerFramelayout";
      FrameLayout containerFramelayout = rootView.findViewById(R.id.container_framelayout);
      if (containerFramelayout == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityContainerRegisterBinding((LinearLayout) rootView, back, containerFramelayout,
          title);
    }
    // Only a break out of the block reaches this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
