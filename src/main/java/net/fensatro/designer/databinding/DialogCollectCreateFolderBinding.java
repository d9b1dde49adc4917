/*
 * Binds the dialog_collect_create_folder layout to add and cancel buttons and to name and note
 * text inputs. Both inflate overloads end in bind. bind finds each of the four children by ID,
 * stopping at the first one that is missing, and only then builds the binding around the
 * LinearLayout root.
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

public final class DialogCollectCreateFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText note;

  /**
   * Private, and reached only after bind has found every view it receives.
   */
  private DialogCollectCreateFolderBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull Button cancel, @NonNull EditText name, @NonNull EditText note) {
    this.rootView = rootView;
    this.add = add;
    this.cancel = cancel;
    this.name = name;
    this.note = note;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectCreateFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectCreateFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching is a separate step that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_collect_create_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up add, cancel, name and note in that order. With note and name both missing, for
   * example, the exception names name, since that lookup fails first.
   */
  @NonNull
  public static DialogCollectCreateFolderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.add;
      missingId = "add";
      Button add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cancel;
      missingId = "cancel";
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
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

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new DialogCollectCreateFolderBinding((LinearLayout) rootView, add, cancel, name, note);
    }
    // Reached only through a break, with missingId set to the field whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
