/*
 * Binds list_photo_search, a CardView root holding three ImageViews. Each inflate path inflates
 * without attaching, adds the root to the parent only on request, and passes it to bind. bind
 * searches for collect, photo and type in that order and builds the binding only when all three
 * exist; otherwise it throws a NullPointerException naming the first one that is absent.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ListPhotoSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView type;

  private ListPhotoSearchBinding(@NonNull CardView rootView, @NonNull ImageView collect,
      @NonNull ImageView photo, @NonNull ImageView type) {
    this.rootView = rootView;
    this.collect = collect;
    this.photo = photo;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPhotoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPhotoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_photo_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so the binding is built from a view that may already be in
    // the parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ListPhotoSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // collect is checked first. If the layout lacked both collect and type, the exception would
      // read "Missing required view with ID: collect".
      id = R.id.collect;
      missingId = "collect";
      ImageView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.photo;
      missingId = "photo";
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.type;
      missingId = "type";
      ImageView type = rootView.findViewById(id);
      if (type == null) {
        // Reached only after collect and photo have both been found, so a null here always names
        // type.
        break missingId;
      }

      return new ListPhotoSearchBinding((CardView) rootView, collect, photo, type);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
