/*
 * Wraps the list_decoration_house_style layout, a FrameLayout root holding a CheckBox, in a
 * ViewBinding. Both inflate overloads end in bind, which resolves the CheckBox once and fails fast
 * if it is missing.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ListDecorationHouseStyleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox style;

  private ListDecorationHouseStyleBinding(@NonNull FrameLayout rootView, @NonNull CheckBox style) {
    this.rootView = rootView;
    this.style = style;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDecorationHouseStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDecorationHouseStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root rather than the parent.
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_decoration_house_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDecorationHouseStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.style;
      missingId = "style";
      CheckBox style = rootView.findViewById(id);
      if (style == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException for any root
      // that is not a FrameLayout.
      return new ListDecorationHouseStyleBinding((FrameLayout) rootView, style);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
