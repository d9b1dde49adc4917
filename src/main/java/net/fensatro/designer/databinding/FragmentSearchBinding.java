/*
 * Inflates the fragment_search layout and collects its LinearLayout root plus nine child
 * references into final fields. One of those references is a nested binding for an included layout
 * rather than a plain view. Bind looks each ID up in a fixed order inside a labeled block, and the
 * first one it cannot find ends binding with a NullPointerException carrying its name. Both
 * inflate overloads delegate to bind, so every instance has passed all nine checks.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.fensatro.designer.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView noData;

  /**
   * Holds the binding built from the view found under R.id.recycler_view. Views inside that
   * included layout are reached through this object, not through fields of this class.
   */
  @NonNull
  public final ModelRecyclerviewBinding recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button search;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean,
      @NonNull ImageView imageView, @NonNull EditText keyword,
      @NonNull LinearLayout layoutSearch, @NonNull TextView noData,
      @NonNull ModelRecyclerviewBinding recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Button search, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.clean = clean;
    this.imageView = imageView;
    this.keyword = keyword;
    this.layoutSearch = layoutSearch;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params derived from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind. Attaching is done
    // separately, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each step records the binding name reported if its view is missing.
    String missingId;
    // Lookups run top to bottom and the first miss wins; with keyword and search both absent, the
    // message names keyword.
    missingId: {
      missingId = "clean";
      ImageView clean = rootView.findViewById(R.id.clean);
      if (clean == null) {
        break missingId;
      }

      missingId = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "keyword";
      EditText keyword = rootView.findViewById(R.id.keyword);
      if (keyword == null) {
        break missingId;
      }

      missingId = "layoutSearch";
      LinearLayout layoutSearch = rootView.findViewById(R.id.layout_search);
      if (layoutSearch == null) {
        break missingId;
      }

      missingId = "noData";
      TextView noData = rootView.findViewById(R.id.no_data);
      if (noData == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // Looked up as a plain View because only the included layout's root is needed here. The
      // typed child references come from the nested binding built next.
      View recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }
      // This nested binding is built before refreshLayout, search and tabLayout are checked. If
      // one of those is missing, it is dropped along with everything else when the exception is
      // thrown.
      ModelRecyclerviewBinding binding_recyclerView = ModelRecyclerviewBinding.bind(recyclerView);

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "search";
      Button search = rootView.findViewById(R.id.search);
      if (search == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentSearchBinding((LinearLayout) rootView, clean, imageView, keyword,
          layoutSearch, noData, binding_recyclerView, refreshLayout, search, tabLayout);
    }
    // For example, a missing tabLayout gives "Missing required view with ID: tabLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
