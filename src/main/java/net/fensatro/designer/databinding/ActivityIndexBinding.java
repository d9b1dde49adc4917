/*
 * Binds the activity_index layout: a LinearLayout root with a FrameLayout container and a
 * BottomNavigationView. Both inflate paths call bind, which finds the container first and then the
 * navigation view, so when both are absent the error names containerFramelayout. A bound instance
 * always holds non-null references to both.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.fensatro.designer.R;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFramelayout;

  @NonNull
  public final BottomNavigationView navigation;

  private ActivityIndexBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFramelayout, @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
    this.containerFramelayout = containerFramelayout;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only lends layout parameters; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    int id;
    String missingId;
    // The order of checks decides only which missing name is reported, not which views get bound.
    missingId: {
      id = R.id.container_framelayout;
      missingId = "containerFramelayout";
      FrameLayout containerFramelayout = rootView.findViewById(id);
      if (containerFramelayout == null) {
        break missingId;
      }

      id = R.id.navigation;
      missingId = "navigation";
      BottomNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      return new ActivityIndexBinding((LinearLayout) rootView, containerFramelayout, navigation);
    }
    // Only reachable via break, with missingId set to the child that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
