/*
 * Builds the dialogs for saving items into folders, each inflated from a data-binding layout and
 * shown at once through one helper. The caller supplies listeners; the folder list closes itself
 * before handing on a tap, while the text dialogs pass their fields to the listener without
 * closing. Folder names are trimmed and refused when blank, with the error set on the name field,
 * while notes and descriptions are passed untrimmed. One CollectUtil holds the Context that every
 * dialog, inflater and string lookup uses.
 */
package net.fensatro.designer.util.collect;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import net.fensatro.designer.R;
import net.fensatro.designer.databinding.DialogCollectAddSuccessBinding;
import net.fensatro.designer.databinding.DialogCollectChoiceFolderBinding;
import net.fensatro.designer.databinding.DialogCollectCreateFolderBinding;
import net.fensatro.designer.databinding.DialogCollectModifyFolderBinding;
import net.fensatro.designer.databinding.DialogCollectModifyNoteBinding;
import net.fensatro.designer.model.collect.Folders;

import java.util.ArrayList;

/**
 * The collect dialogs: choosing a folder, creating or changing one, changing an item's note and
 * the added-to-folder notice. A dialog that returns a Dialog stays open after its listener is
 * told, for the caller to close when the server has answered.
 */
public class CollectUtil {
    /**
     * Dialog windows need an Activity context to show; the same context supplies the empty-name
     * message.
     */
    private final Context context;

    public interface OnAddFolderListener {
        void onAddListener(String name, String tag);
    }

    public interface OnModifyFolderListener {
        void onModifyListener(String name, String tag);
    }

    public interface OnModifyItemListener {
        void onModifyNoteListener(String note);
    }

    public CollectUtil(Context context) {
        this.context = context;
    }

    /**
     * Shows the dialog before callers attach their button listeners; taps are handled later on the
     * main thread, so no click can arrive before the listeners are set.
     */
    private Dialog dialog(View view) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    /**
     * The member's folders by name; tapping one closes the dialog and tells itemClick. With
     * addClick the dialog also offers a new folder.
     */
    public void showFolderListDialog(ArrayList<Folders.DataBean> folders, final View.OnClickListener addClick,
                                     final AdapterView.OnItemClickListener itemClick) {
        final DialogCollectChoiceFolderBinding binding = DialogCollectChoiceFolderBinding.inflate(android.view.LayoutInflater.from(context));
        // names is built in the same order as folders, so the position passed to itemClick indexes
        // folders directly: tapping the third row gives position 2 and folders.get(2).
        ArrayList<String> names = new ArrayList<>();
        for (Folders.DataBean folder : folders) {
            names.add(folder.getMCF_Name());
        }
        binding.list.setAdapter(new ArrayAdapter<>(context, R.layout.list_collect_folder, names));
        final Dialog dialog = dialog(binding.getRoot());
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before forwarding, so the list is already closed when itemClick runs
                // and opens whatever comes next.
                dialog.dismiss();
                itemClick.onItemClick(parent, view, position, id);
            }
        });
        // With no addClick the add area is hidden.
        binding.layoutAdd.setVisibility(addClick != null ? View.VISIBLE : View.GONE);
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                addClick.onClick(v);
            }
        });
        binding.cancel.setOnClickListener(dismiss(dialog));
    }

    /**
     * Overload with no new-folder option; passing null hides the add area.
     */
    public void showFolderListDialog(ArrayList<Folders.DataBean> folders, AdapterView.OnItemClickListener itemClick) {
        showFolderListDialog(folders, null, itemClick);
    }

    /**
     * A new folder's name and description; an empty name is refused on the spot.
     */
    public Dialog showAddFolderDialog(final OnAddFolderListener listener) {
        final DialogCollectCreateFolderBinding binding = DialogCollectCreateFolderBinding.inflate(android.view.LayoutInflater.from(context));
        final Dialog dialog = dialog(binding.getRoot());
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank name stops here with the error on the field and the dialog left open;
                // otherwise the name goes out trimmed and the description as typed. Example: "
                // Kitchen " is sent as "Kitchen".
                if (checkName(binding.name)) {
                    listener.onAddListener(binding.name.getText().toString().trim(), binding.note.getText().toString());
                }
            }
        });
        binding.cancel.setOnClickListener(dismiss(dialog));
        return dialog;
    }

    public Dialog showModifyFolderDialog(String name, String tag, final OnModifyFolderListener listener) {
        final DialogCollectModifyFolderBinding binding = DialogCollectModifyFolderBinding.inflate(android.view.LayoutInflater.from(context));
        // Prefills both fields with the current values, so text left unchanged is sent back as it
        // was.
        binding.name.setText(name);
        binding.note.setText(tag);
        final Dialog dialog = dialog(binding.getRoot());
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkName(binding.name)) {
                    listener.onModifyListener(binding.name.getText().toString().trim(), binding.note.getText().toString());
                }
            }
        });
        binding.cancel.setOnClickListener(dismiss(dialog));
        return dialog;
    }

    public Dialog showModifyItemNoteDialog(String note, final OnModifyItemListener listener) {
        final DialogCollectModifyNoteBinding binding = DialogCollectModifyNoteBinding.inflate(android.view.LayoutInflater.from(context));
        binding.note.setText(note);
        final Dialog dialog = dialog(binding.getRoot());
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No check here, so an empty note is passed to the listener too.
                listener.onModifyNoteListener(binding.note.getText().toString());
            }
        });
        binding.cancel.setOnClickListener(dismiss(dialog));
        return dialog;
    }

    public void showCollectSuccessDialog() {
        final Dialog dialog = dialog(DialogCollectAddSuccessBinding.inflate(android.view.LayoutInflater.from(context)).getRoot());
        // No listeners are attached and the Dialog is not returned; touching outside the window
        // closes it.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Trims before testing, so a name of only spaces counts as empty.
     */
    private boolean checkName(android.widget.EditText name) {
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            name.setError(context.getString(R.string.collect_folder_name_empty));
            return false;
        }
        return true;
    }

    /**
     * A fresh listener per call that only closes the given dialog; the cancel button of four
     * dialogs uses it.
     */
    private View.OnClickListener dismiss(final Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
    }
}
