/*
 * Binds the list_collect_folder layout, whose root is itself a TextView, together with a TextView
 * found under R.id.name. With a single lookup, bind checks it directly and throws a
 * NullPointerException instead of using a labeled block.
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

public final class ListCollectFolderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * A TextView has no children, and the cast in bind needs the root to be a TextView. So a
   * successful bind means the root's own ID is R.id.name, and this field and rootView are the same
   * object.
   */
  @NonNull
  public final TextView name;

  private ListCollectFolderBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCollectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCollectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the TextView root, not the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.list_collect_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCollectFolderBinding bind(@NonNull View rootView) {
    // View.findViewById matches the view itself before searching descendants, which is how a
    // childless root can satisfy this lookup.
    TextView name = rootView.findViewById(R.id.name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("name"));
    }
    // A root that is not a TextView throws ClassCastException here, even if the name lookup found
    // a descendant.
    return new ListCollectFolderBinding((TextView) rootView, name);
  }
}
