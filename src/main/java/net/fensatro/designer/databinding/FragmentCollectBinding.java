/*
 * Binds the fragment_collect layout to an add image, four FloatingActionButtons, a title text and
 * a nested binding for the view under recycler_view. Both inflate overloads end in bind, which
 * finds each child by ID in a fixed order. For recycler_view, bind stores the result of
 * ModelRecyclerviewBinding.bind on the found view rather than the view itself. Only when every
 * lookup succeeds is the binding built around the LinearLayout root.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fensatro.designer.R;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabCopy;

  @NonNull
  public final FloatingActionButton fabDelete;

  @NonNull
  public final FloatingActionButton fabEdit;

  /**
   * Holds a nested binding, not a view. bind passes the view found under recycler_view to
   * ModelRecyclerviewBinding.bind and stores what that returns.
   */
  @NonNull
  public final ModelRecyclerviewBinding recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view lookup has succeeded.
   */
  private FragmentCollectBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fabCopy,
      @NonNull FloatingActionButton fabDelete, @NonNull FloatingActionButton fabEdit,
      @NonNull ModelRecyclerviewBinding recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.fab = fab;
    this.fabCopy = fabCopy;
    this.fabDelete = fabDelete;
    this.fabEdit = fabEdit;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent can supply layout params, then attaches by hand
    // when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up add, fab, fabCopy, fabDelete, fabEdit, recyclerView and title in that order. The
   * first lookup returning null ends the search, so with fabEdit and title both missing, the
   * exception names fabEdit.
   */
  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.add;
      missingId = "add";
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.fab;
      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_copy;
      missingId = "fabCopy";
      FloatingActionButton fabCopy = rootView.findViewById(id);
      if (fabCopy == null) {
        break missingId;
      }

      id = R.id.fab_delete;
      missingId = "fabDelete";
      FloatingActionButton fabDelete = rootView.findViewById(id);
      if (fabDelete == null) {
        break missingId;
      }

      id = R.id.fab_edit;
      missingId = "fabEdit";
      FloatingActionButton fabEdit = rootView.findViewById(id);
      if (fabEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      // Typed as plain View because it is handed on to the nested bind, not stored directly.
      View recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      // Runs before title is looked up, so any exception thrown by this nested bind propagates
      // from here before a missing title could be reported.
      ModelRecyclerviewBinding binding_recyclerView = ModelRecyclerviewBinding.bind(recyclerView);

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new FragmentCollectBinding((LinearLayout) rootView, add, fab, fabCopy, fabDelete,
          fabEdit, binding_recyclerView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
