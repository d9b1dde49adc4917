/*
 * Binds the model_spinner_item layout, whose root is a TextView found through the platform ID
 * android.R.id.text1. The inflate overloads create the view and defer to bind. Since findViewById
 * matches the view it is called on, text1 and the root can be the same TextView.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ModelSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ModelSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and only an explicit attachToParent adds it, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.model_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelSpinnerItemBinding bind(@NonNull View rootView) {
    // The platform ID android.R.id.text1 is used here, not an ID from the app's R class.
    TextView text1 = (TextView) rootView.findViewById(android.R.id.text1);
    if (text1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("text1"));
    }

    // The cast means bind throws ClassCastException if the root is not a TextView.
    return new ModelSpinnerItemBinding((TextView) rootView, text1);
  }
}
