/*
 * Binds the dialog_collect_choice_folder layout to an add text, a cancel button, a LinearLayout
 * under layout_add and a ListView. Either inflate overload leads to bind. bind finds all four
 * children by ID before the private constructor stores them, so every public field is non-null on
 * a built instance.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class DialogCollectChoiceFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final ListView list;

  /**
   * Called only from bind, once all four lookups have returned views.
   */
  private DialogCollectChoiceFolderBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull Button cancel, @NonNull LinearLayout layoutAdd, @NonNull ListView list) {
    this.rootView = rootView;
    this.add = add;
    this.cancel = cancel;
    this.layoutAdd = layoutAdd;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectChoiceFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectChoiceFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent can supply layout params, then attaches by hand.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_collect_choice_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks add, cancel, layoutAdd and list in that order. The first null result ends the search,
   * so the exception names only that one field even when later views are also missing.
   */
  @NonNull
  public static DialogCollectChoiceFolderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.add;
      missingId = "add";
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cancel;
      missingId = "cancel";
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layout_add;
      missingId = "layoutAdd";
      LinearLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.list;
      missingId = "list";
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException here.
      return new DialogCollectChoiceFolderBinding((LinearLayout) rootView, add, cancel, layoutAdd,
          list);
    }
    // The message uses the field name, such as layoutAdd, not the resource name layout_add.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
