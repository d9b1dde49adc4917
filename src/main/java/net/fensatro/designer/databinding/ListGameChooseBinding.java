/*
 * Binds list_game_choose, whose root is itself an ImageView, and exposes that view both as the
 * root and as photo. inflate passes the inflated view to bind, which confirms that R.id.photo is
 * present before building the binding.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ListGameChooseBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView photo;

  private ListGameChooseBinding(@NonNull ImageView rootView, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGameChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGameChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_game_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // attachToParent true needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ListGameChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.photo;
      missingId = "photo";
      // An ImageView has no children, so findViewById can match only the root itself. photo is
      // therefore found only when the root carries R.id.photo, and it is then the same object as
      // rootView.
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // Once photo has been found, the root is known to be an ImageView, so this cast cannot fail.
      return new ListGameChooseBinding((ImageView) rootView, photo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
