/*
 * Binds the views of a keyword search panel that is inflated directly into a caller's parent.
 * These are a WrappingSlidingDrawer with its handle and content, a TagGroup, a main container and
 * a view named topMask. inflate adds the layout to the parent and binds the parent, so the parent
 * is what getRoot returns. bind accepts any view that already holds all six IDs and throws on the
 * first one that is absent.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import me.gujun.android.taggroup.TagGroup;

import net.fensatro.designer.R;
import net.fensatro.designer.util.view.WrappingSlidingDrawer;

public final class ModelKeywordTypeSearchBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent or view was passed in, so bind applies
   * no cast.
   */
  private final View rootView;

  public final LinearLayout content;

  public final View handle;

  public final LinearLayout layoutMain;

  public final TagGroup subGroup;

  public final WrappingSlidingDrawer topDrawer;

  public final View topMask;

  private ModelKeywordTypeSearchBinding(View rootView, LinearLayout content, View handle,
      LinearLayout layoutMain, TagGroup subGroup, WrappingSlidingDrawer topDrawer, View topMask) {
    this.rootView = rootView;
    this.content = content;
    this.handle = handle;
    this.layoutMain = layoutMain;
    this.subGroup = subGroup;
    this.topDrawer = topDrawer;
    this.topMask = topMask;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View} from `R.layout.model_keyword_type_search`.
   *
   * @param parent the parent view that {@link View} will be added to. 
   */
  public static ModelKeywordTypeSearchBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Checked first because the layout's views are added into parent and parent is then bound and
    // returned as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the inflated views to it, and its return value is
    // not used.
    inflater.inflate(R.layout.model_keyword_type_search, parent);
    // Lookups cover the whole parent, so a view with a matching ID already in parent may be found
    // instead of the one just inflated.
    return bind(parent);
  }

  /**
   * Binds the provided `rootView` to a new instance of {@link ModelKeywordTypeSearchBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null or a required view is missing.
   */
  public static ModelKeywordTypeSearchBinding bind(View rootView) {
    // missingId tracks the current lookup; the six checks run in field order, so if handle and
    // topMask are both missing the error names handle.
    String missingId;
    missingId: {
      missingId = "content";
      final LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      missingId = "handle";
      final View handle = rootView.findViewById(R.id.handle);
      if (handle == null) {
        break missingId;
      }

      missingId = "layoutMain";
      final LinearLayout layoutMain = rootView.findViewById(R.id.layout_main);
      if (layoutMain == null) {
        break missingId;
      }

      missingId = "subGroup";
      final TagGroup subGroup = rootView.findViewById(R.id.sub_group);
      if (subGroup == null) {
        break missingId;
      }

      missingId = "topDrawer";
      // The assignment enforces the WrappingSlidingDrawer type, so a view of another class with ID
      // top_drawer throws ClassCastException.
      final WrappingSlidingDrawer topDrawer = rootView.findViewById(R.id.top_drawer);
      if (topDrawer == null) {
        break missingId;
      }

      missingId = "topMask";
      final View topMask = rootView.findViewById(R.id.top_mask);
      if (topMask == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView is stored as given, with no cast.
      return new ModelKeywordTypeSearchBinding(rootView, content, handle, layoutMain, subGroup, topDrawer, topMask);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
