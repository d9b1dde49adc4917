/*
 * Wraps the fragment_designer_detail_video layout: a RelativeLayout root holding a TextView and an
 * included recycler_view section. That section is exposed as its own ModelRecyclerviewBinding
 * rather than as a plain view. Both inflate overloads go through bind, which throws a
 * NullPointerException naming the field if either ID is missing.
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

public final class FragmentDesignerDetailVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noData;

  /**
   * Nested binding for the included layout. It is built from the view carrying R.id.recycler_view.
   */
  @NonNull
  public final ModelRecyclerviewBinding recyclerView;

  private FragmentDesignerDetailVideoBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDesignerDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_designer_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerDetailVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingView;
    missingId: {
      missingView = "noData";
      TextView noData = (TextView) rootView.findViewById(R.id.no_data);
      if (noData == null) {
        break missingId;
      }

      missingView = "recyclerView";
      View recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives a missing view. Any
      // exception it raises passes straight out of this method.
      ModelRecyclerviewBinding binding_recyclerView = ModelRecyclerviewBinding.bind(recyclerView);

      return new FragmentDesignerDetailVideoBinding((RelativeLayout) rootView, noData,
          binding_recyclerView);
    }
    // missingView holds noData or recyclerView, whichever lookup failed first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
