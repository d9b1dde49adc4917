/*
 * Wraps the fragment_designer_detail_work layout: a RelativeLayout root with a TextView and an
 * included section bound as a nested ModelRecyclerviewBinding. The inflate overloads inflate the
 * layout and hand the result to bind. bind resolves both IDs before constructing the object, or
 * throws if either is missing.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class FragmentDesignerDetailWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noData;

  /**
   * Not a raw view. It holds the binding built over the view found under R.id.recycler_view.
   */
  @NonNull
  public final ModelRecyclerviewBinding recyclerView;

  private FragmentDesignerDetailWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noData, @NonNull ModelRecyclerviewBinding recyclerView) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignerDetailWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerDetailWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent flag instead decides whether addView
    // is called below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_designer_detail_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerDetailWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingView;
    missingId: {
      missingView = "noData";
      TextView noData = (TextView) rootView.findViewById(R.id.no_data);
      if (noData == null) {
        break missingId;
      }

      missingView = "recyclerView";
      // Kept as a plain View because it is handed to the nested binding, not stored directly.
      View recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }
      // Reached only once recyclerView is known to be non-null. Exceptions from the nested bind
      // are not caught here.
      ModelRecyclerviewBinding binding_recyclerView = ModelRecyclerviewBinding.bind(recyclerView);

      return new FragmentDesignerDetailWorkBinding((RelativeLayout) rootView, noData,
          binding_recyclerView);
    }
    // For example, a layout without R.id.no_data yields a message ending in noData, and
    // recycler_view is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
