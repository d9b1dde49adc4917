/*
 * Binds the fragment_designer_detail_article layout, rooted in a RelativeLayout, to a noData text
 * and a nested binding for the view under recycler_view. Either inflate overload ends in bind.
 * bind finds both children, wraps the recycler_view view through ModelRecyclerviewBinding.bind,
 * and then builds the binding.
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

public final class FragmentDesignerDetailArticleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ModelRecyclerviewBinding recyclerView;

  /**
   * Called only from bind, with a view already found and a nested binding already built.
   */
  private FragmentDesignerDetailArticleBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDesignerDetailArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerDetailArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned directly. Attaching with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_designer_detail_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks noData before recyclerView. If noData is missing, the recyclerView lookup and the
   * nested bind never run, and noData is the name reported.
   */
  @NonNull
  public static FragmentDesignerDetailArticleBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.no_data;
      missingId = "noData";
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      View recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates directly, rather than through the
      // missing-view message below.
      ModelRecyclerviewBinding binding_recyclerView = ModelRecyclerviewBinding.bind(recyclerView);

      // The root must be a RelativeLayout here, or this cast throws a ClassCastException.
      return new FragmentDesignerDetailArticleBinding((RelativeLayout) rootView, noData,
          binding_recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
