/*
 * Binds the dialog_collect_modify_folder layout to cancel and confirm buttons and to name and note
 * text inputs. Callers inflate through either overload or bind an existing root. bind checks that
 * all four children exist before the private constructor stores them with the LinearLayout root.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class DialogCollectModifyFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText note;

  /**
   * Only bind calls this, so each argument is a view already found under the root.
   */
  private DialogCollectModifyFolderBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button confirm, @NonNull EditText name, @NonNull EditText note) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.name = name;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectModifyFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectModifyFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself. A true attachToParent then
    // calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_collect_modify_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cancel, confirm, name and note in that order. The first lookup returning null decides
   * the field named in the exception; for example, with confirm and note missing, confirm is
   * reported.
   */
  @NonNull
  public static DialogCollectModifyFolderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.cancel;
      missingId = "cancel";
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      missingId = "confirm";
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      missingId = "note";
      EditText note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new DialogCollectModifyFolderBinding((LinearLayout) rootView, cancel, confirm, name,
          note);
    }
    // missingId holds the field name set just before the failing lookup, such as note.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
