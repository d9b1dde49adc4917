/*
 * Binds list_selection_library_curation: a LinearLayout root with a nested LinearLayout, two
 * ImageViews, a ConvenientBanner and a TextView. inflate produces the root and bind resolves the
 * five children before the constructor runs, so every public field is non-null. bind checks the
 * children in this order: layoutLibraryCuration, next, photoList, prev, title. The first one not
 * found stops the checks and becomes the name in the thrown message.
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

import com.bigkoo.convenientbanner.ConvenientBanner;

import net.fensatro.designer.R;

public final class ListSelectionLibraryCurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested inside the root LinearLayout; bind finds it by
   * R.id.layout_library_curation.
   */
  @NonNull
  public final LinearLayout layoutLibraryCuration;

  @NonNull
  public final ImageView next;

  /**
   * The banner type comes from the com.bigkoo.convenientbanner library. bind only locates and
   * stores it; nothing here configures it.
   */
  @NonNull
  public final ConvenientBanner photoList;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final TextView title;

  private ListSelectionLibraryCurationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLibraryCuration, @NonNull ImageView next,
      @NonNull ConvenientBanner photoList, @NonNull ImageView prev, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutLibraryCuration = layoutLibraryCuration;
    this.next = next;
    this.photoList = photoList;
    this.prev = prev;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectionLibraryCurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not in any
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectionLibraryCurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps the inflated root, not the parent, as the
    // view passed to bind.
    View root = inflater.inflate(R.layout.list_selection_library_curation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectionLibraryCurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.layout_library_curation;
      missingId = "layoutLibraryCuration";
      // The assignment casts whatever carries this ID to LinearLayout, so a different view class
      // throws ClassCastException rather than counting as missing.
      LinearLayout layoutLibraryCuration = rootView.findViewById(id);
      if (layoutLibraryCuration == null) {
        break missingId;
      }

      id = R.id.next;
      missingId = "next";
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.photo_list;
      // A missing R.id.photo_list is reported under the field name, giving "Missing required view
      // with ID: photoList".
      missingId = "photoList";
      ConvenientBanner photoList = rootView.findViewById(id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.prev;
      missingId = "prev";
      ImageView prev = rootView.findViewById(id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null. The root cast then requires a
      // LinearLayout.
      return new ListSelectionLibraryCurationBinding((LinearLayout) rootView,
          layoutLibraryCuration, next, photoList, prev, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
