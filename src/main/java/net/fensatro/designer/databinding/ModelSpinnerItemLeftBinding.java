/*
 * Binds the model_spinner_item_left layout in the same way as the plain spinner item: a TextView
 * root with one required view under the platform ID android.R.id.text1. inflate creates the view
 * and optionally attaches it, then bind performs the lookup and wraps both references.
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

public final class ModelSpinnerItemLeftBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ModelSpinnerItemLeftBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelSpinnerItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelSpinnerItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; adding the view happens in the next step and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.model_spinner_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelSpinnerItemLeftBinding bind(@NonNull View rootView) {
    // A missing text1 throws at once; findViewById can return the root itself when the root
    // carries this ID.
    TextView text1 = (TextView) rootView.findViewById(android.R.id.text1);
    if (text1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("text1"));
    }

    // The root must be a TextView, or the cast throws ClassCastException.
    return new ModelSpinnerItemLeftBinding((TextView) rootView, text1);
  }
}
