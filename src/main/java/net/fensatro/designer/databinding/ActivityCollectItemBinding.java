/*
 * Gives typed access to the collect item screen's views: a back button, a share button, a title,
 * five floating action buttons and an included recycler view layout. inflate reads the layout and
 * hands its root to bind. bind checks each view in turn, binds the included layout through
 * ModelRecyclerviewBinding, and throws with the name of the first view it cannot find.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.fensatro.designer.R;

public final class ActivityCollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FloatingActionButton fabCopy;

  @NonNull
  public final FloatingActionButton fabDelete;

  @NonNull
  public final FloatingActionButton fabEdit;

  @NonNull
  public final FloatingActionButton fabMove;

  /**
   * Holds a binding for the included layout rather than a plain view, so callers reach its
   * children through this nested object.
   */
  @NonNull
  public final ModelRecyclerviewBinding recyclerView;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView title;

  private ActivityCollectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fabCopy,
      @NonNull FloatingActionButton fabDelete, @NonNull FloatingActionButton fabEdit,
      @NonNull FloatingActionButton fabMove, @NonNull ModelRecyclerviewBinding recyclerView,
      @NonNull Button share, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.fab = fab;
    this.fabCopy = fabCopy;
    this.fabDelete = fabDelete;
    this.fabEdit = fabEdit;
    this.fabMove = fabMove;
    this.recyclerView = recyclerView;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand when asked, so bind works on the layout
    // root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectItemBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // missingId is set before each lookup, so leaving the block by break keeps the name of the
    // view that was absent.
    missingId: {
      missingId = "back";
      ImageButton back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingId = "fabCopy";
      FloatingActionButton fabCopy = rootView.findViewById(R.id.fab_copy);
      if (fabCopy == null) {
        break missingId;
      }

      missingId = "fabDelete";
      FloatingActionButton fabDelete = rootView.findViewById(R.id.fab_delete);
      if (fabDelete == null) {
        break missingId;
      }

      missingId = "fabEdit";
      FloatingActionButton fabEdit = rootView.findViewById(R.id.fab_edit);
      if (fabEdit == null) {
        break missingId;
      }

      missingId = "fabMove";
      FloatingActionButton fabMove = rootView.findViewById(R.id.fab_move);
      if (fabMove == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // Looked up as a plain View because the ID marks the root of an included layout.
      View recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }
      // The nested bind runs before share and title are checked and raises its own exception if a
      // view inside the included layout is missing.
      ModelRecyclerviewBinding binding_recyclerView = ModelRecyclerviewBinding.bind(recyclerView);

      missingId = "share";
      Button share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityCollectItemBinding((LinearLayout) rootView, back, fab, fabCopy, fabDelete,
          fabEdit, fabMove, binding_recyclerView, share, title);
    }
    // Only reached through a break, naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
