/*
 * Binds list_selection_library_curation_item, a LinearLayout root holding a single ImageView.
 * inflate turns the layout into a root view and passes it to bind, which looks up the image by
 * R.id.image. bind returns the binding when the image exists and throws a NullPointerException
 * naming "image" when it does not.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ListSelectionLibraryCurationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  private ListSelectionLibraryCurationItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind; callers add it to their own containers when inflate
    // was not told to attach.
    return rootView;
  }

  @NonNull
  public static ListSelectionLibraryCurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectionLibraryCurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; the view joins the parent only
    // through the addView call below.
    View root = inflater.inflate(R.layout.list_selection_library_curation_item, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectionLibraryCurationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.image;
      missingId = "image";
      // findViewById searches the root and its descendants, so the ImageView may sit at any depth
      // under the LinearLayout.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the image
      // lookup has already succeeded.
      return new ListSelectionLibraryCurationItemBinding((LinearLayout) rootView, image);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
