/*
 * Binds list_selection_focus, a LinearLayout root holding an ImageView and two TextViews. The
 * one-argument inflate uses a null parent and no attaching; the three-argument one may add the
 * root to a parent. Both then call bind, which resolves image, tag and title in order. Any missing
 * child aborts construction with a NullPointerException naming that child, so a returned binding
 * never holds a null field.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ListSelectionFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Holds the TextView with R.id.tag; it is a child view, not the tag object that every Android
   * View carries.
   */
  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ListSelectionFocusBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectionFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectionFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned root is the layout's own root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.list_selection_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectionFocusBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // The labeled block lets each failed lookup jump straight to the throw below with missingId
      // already set, for example "title" when only R.id.title is absent.
      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tag;
      missingId = "tag";
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the passed root is the last step; it throws ClassCastException if bind is handed a
      // view that is not a LinearLayout.
      return new ListSelectionFocusBinding((LinearLayout) rootView, image, tag, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
