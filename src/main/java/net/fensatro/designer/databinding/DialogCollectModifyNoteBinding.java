/*
 * Binds the dialog_collect_modify_note layout to cancel and confirm buttons and a single note text
 * input. The inflate overloads and bind share one path: inflation produces the root, and bind
 * looks up the three children and wraps them with the LinearLayout root.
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

public final class DialogCollectModifyNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText note;

  /**
   * Private, and reached only after all three lookups in bind have succeeded.
   */
  private DialogCollectModifyNoteBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull Button confirm, @NonNull EditText note) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectModifyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectModifyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params while inflating. With attachToParent true, the later
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_collect_modify_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up cancel, then confirm, then note. The search stops at the first null, so if cancel is
   * missing, confirm and note are never looked up and cancel is the name reported.
   */
  @NonNull
  public static DialogCollectModifyNoteBinding bind(@NonNull View rootView) {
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

      id = R.id.note;
      missingId = "note";
      EditText note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogCollectModifyNoteBinding((LinearLayout) rootView, cancel, confirm, note);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
