/*
 * Binds the day, month and year spinners that the model_modify_birthday layout puts into a
 * caller-supplied parent. Unlike a detached binding, inflate adds the layout's views straight into
 * the parent and then binds against the parent, so the parent itself becomes the root.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ModelModifyBirthdayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Spinner day;

  @NonNull
  public final Spinner month;

  @NonNull
  public final Spinner year;

  private ModelModifyBirthdayBinding(@NonNull View rootView, @NonNull Spinner day,
      @NonNull Spinner month, @NonNull Spinner year) {
    this.rootView = rootView;
    this.day = day;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelModifyBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views go into it and it becomes the root; a null
    // fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent, and bind then searches that whole parent, not
    // only the new views.
    inflater.inflate(R.layout.model_modify_birthday, parent);
    return bind(parent);
  }

  @NonNull
  public static ModelModifyBirthdayBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "day";
      Spinner day = (Spinner) rootView.findViewById(R.id.day);
      if (day == null) {
        break missingId;
      }

      missingId = "month";
      Spinner month = (Spinner) rootView.findViewById(R.id.month);
      if (month == null) {
        break missingId;
      }

      missingId = "year";
      Spinner year = (Spinner) rootView.findViewById(R.id.year);
      if (year == null) {
        break missingId;
      }

      // The root is kept as a plain View, with no cast, so any container can serve as parent.
      return new ModelModifyBirthdayBinding(rootView, day, month, year);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
