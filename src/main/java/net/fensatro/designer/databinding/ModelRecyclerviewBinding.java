/*
 * Binds the model_recyclerview layout, whose root must be a RecyclerView carrying the
 * recycler_view ID. The inflate overloads create the view and pass it to bind, which performs one
 * lookup. Because View.findViewById also matches the view it is called on, recyclerView and
 * rootView can be the same object.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ModelRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ModelRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching happens only through addView when the caller asks for it.
    View root = inflater.inflate(R.layout.model_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelRecyclerviewBinding bind(@NonNull View rootView) {
    // A single required view needs no labeled block; a null result throws directly below.
    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
    }

    // The root is cast to RecyclerView, so bind throws ClassCastException for any other root type.
    return new ModelRecyclerviewBinding((RecyclerView) rootView, recyclerView);
  }
}
