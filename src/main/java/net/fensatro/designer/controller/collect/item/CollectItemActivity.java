/*
 * Shows the items of one collection folder in a two-column staggered grid and lets the user open
 * an item or, after tapping the main button, select items to copy, move, delete or re-note. The
 * folder and the list of all folders come in through the launching intent. init loads the folder's
 * items, and each server result comes back as a map handled by onSuccessEvent while the activity
 * is resumed. The selection lives in CollectItemAdapter: the button actions read it, send the item
 * IDs joined by commas through CollectConnect, and on success clear it and reload the grid.
 * Editing a note takes two round trips: fetch the note, then send the changed bean.
 */
package net.fensatro.designer.controller.collect.item;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.collect.CollectConnect;
import net.fensatro.designer.controller.collect.item.adapter.CollectItemAdapter;
import net.fensatro.designer.controller.search.detail.articles.ArticlesDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailType;
import net.fensatro.designer.controller.search.detail.video.VideoDetailActivity;
import net.fensatro.designer.databinding.ActivityCollectItemBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.collect.FolderItems;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.util.BaseActivity;
import net.fensatro.designer.util.BaseRecyclerViewAdapter;
import net.fensatro.designer.util.collect.CollectUtil;
import net.fensatro.designer.util.view.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectItemActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerViewAdapter.onItemClickListener {
    private ActivityCollectItemBinding binding;
    /**
     * Last loaded items of this folder, in the same order as the adapter's copy, so onItemClick
     * can index it with an adapter position.
     */
    private ArrayList<FolderItems.DataBean> folderItems;
    /**
     * Candidate targets for copy and move, taken from the intent; the list may include the current
     * folder itself.
     */
    private ArrayList<Folders.DataBean> folders;
    private Folders.DataBean folder;
    private CollectItemAdapter collectItemAdapter;
    private CollectConnect collectConnect;
    private CollectUtil collectUtil;
    private Dialog dialog;
    /**
     * The single item whose note is being edited; it is set before the note request so the dialog
     * callback knows which bean to update and send.
     */
    private FolderItems.DataBean newFolderItem;

    /**
     * Action codes passed to goFabAction and on through showFolderListDialog to choose which
     * request is sent.
     */
    private final int FAB_COPY = 0;
    private final int FAB_MOVE  = 1;
    private final int FAB_DELETE = 2;
    private final int FAB_EDIT = 3;
    /**
     * True while the button menu is expanded; showFABMenu and closeFABMenu set it together with
     * the adapter's edit mode, so the two stay in step.
     */
    private boolean isFABOpen = false;
    /**
     * Set when a target folder is picked, and read when the copy result arrives to decide whether
     * the grid must reload.
     */
    private boolean isSameFolder = false;

    @Override
    public void init() {
        binding = ActivityCollectItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The intent must carry a folder, since setView and the initial load dereference it at
        // once.
        folder = getIntent().getParcelableExtra("folder");
        folders = getIntent().getParcelableArrayListExtra("folders");
        collectConnect = new CollectConnect(this);
        collectItemAdapter = new CollectItemAdapter(this);
        collectItemAdapter.setOnItemClickListener(this);
        collectUtil = new CollectUtil(this);
        setView();
        // Two columns here matches the two spans of the layout manager set on the next line.
        binding.recyclerView.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,10,true));
        binding.recyclerView.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.recyclerView.setAdapter(collectItemAdapter);
        // The items are not returned here; they arrive later as a COLLECT_FOLDER_ITEM event.
        collectConnect.getCollectFolderItemData(folder.getMCF_ID());
    }

    private void setView() {
        binding.title.setText(folder.getMCF_Name());
        // The share button appears only when the folder has a non-empty subdomain URL, which is
        // the text the share action sends.
        if (folder.getMCF_SubdomainUrl() != null && folder.getMCF_SubdomainUrl().length() > 0) {
            binding.share.setVisibility(View.VISIBLE);
        } else {
            binding.share.setVisibility(View.GONE);
        }

        binding.back.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.fabCopy.setOnClickListener(this);
        binding.fabMove.setOnClickListener(this);
        binding.fabDelete.setOnClickListener(this);
        binding.fabEdit.setOnClickListener(this);
        binding.fab.setOnClickListener(this);
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Registration is limited to the resumed state, so results posted while the activity is
        // paused are not delivered to this handler.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String,Object> result) {
        // The map must carry an Integer under "type"; a missing key makes the unboxing throw a
        // NullPointerException.
        switch ((Integer) result.get("type")) {
            case EventCenter.COLLECT_FOLDER_ITEM:
                FolderItems folderItems = (FolderItems) result.get("data");
                // A result code of "1" means success; any other code shows the server message and
                // leaves the current grid unchanged.
                if (folderItems.getResult().getCode().equals("1")) {
                    this.folderItems = new ArrayList<>(folderItems.getData());
                    collectItemAdapter.setData(this.folderItems);
                } else {
                    Toast.makeText(this, folderItems.getResult().getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            case EventCenter.COLLECT_FOLDERS_ITEM_NOTE:
                showItemNoteDialog((String) result.get("data"));
                break;
            case EventCenter.COLLECT_FOLDERS_ITEM_MODIFY_NOTE:
                // Closes the dialog opened by showItemNoteDialog for this edit.
                dialog.dismiss();
                collectItemAdapter.cleanSelectItems();
                Toast.makeText(this, R.string.collect_item_note_modify_success, Toast.LENGTH_LONG).show();
                break;
            case EventCenter.COLLECT_FOLDERS_ITEM_MOVE_DATA:
                // Move and delete take items out of this folder, so both always clear the
                // selection and reload the grid.
                collectItemAdapter.cleanSelectItems();
                collectConnect.getCollectFolderItemData(folder.getMCF_ID());
                Toast.makeText(this, R.string.collect_item_move_success, Toast.LENGTH_LONG).show();
                break;

            case EventCenter.COLLECT_FOLDERS_ITEM_DELETE_DATA:
                collectItemAdapter.cleanSelectItems();
                collectConnect.getCollectFolderItemData(folder.getMCF_ID());
                Toast.makeText(this, R.string.collect_delete_success, Toast.LENGTH_LONG).show();
                break;

            case EventCenter.COLLECT_FOLDERS_ITEM_COPY_DATA:
                collectItemAdapter.cleanSelectItems();
                // A copy into another folder leaves this folder unchanged, so the grid reloads
                // only when the target was this folder.
                if (isSameFolder) {
                    collectConnect.getCollectFolderItemData(folder.getMCF_ID());
                }
                Toast.makeText(this, R.string.collect_copy_success, Toast.LENGTH_LONG).show();
                break;
            case EventCenter.COLLECT_FOLDERS_ITEM_MODIFY_DATA_ERROR:
                Toast.makeText(this, (String)result.get("data"), Toast.LENGTH_LONG).show();
                break;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                sendIntent.putExtra(Intent.EXTRA_TEXT, folder.getMCF_SubdomainUrl());
                this.startActivity(Intent.createChooser(sendIntent,
                        "Share link!"));
                break;
            case R.id.fab:
                // Opening shows the formatted edit title and enters edit mode. Closing restores
                // the plain name and drops the selection before leaving edit mode, so no stale
                // check marks remain.
                if (!isFABOpen) {
                    binding.title.setText(String.format(getString(R.string.collect_item_title_format), folder.getMCF_Name()));
                    showFABMenu();
                } else {
                    binding.title.setText(folder.getMCF_Name());
                    collectItemAdapter.cleanSelectItems();
                    closeFABMenu();
                }
                break;
            case R.id.fab_copy:
                goFabAction(FAB_COPY);
                break;
            case R.id.fab_move:
                goFabAction(FAB_MOVE);
                break;
            case R.id.fab_delete:
                goFabAction(FAB_DELETE);
                break;
            case R.id.fab_edit:
                goFabAction(FAB_EDIT);
                break;
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Taps open details only outside edit mode. In edit mode the adapter toggles the selection
        // without calling this method, so the check is a second guard. Type values other than 1, 6
        // and 7 open nothing, and only the article and video intents go through
        // setIntentActionPermission.
        if (!isFABOpen) {
            FolderItems.DataBean item = folderItems.get(position);
            Intent intent = new Intent();
            switch (item.getMCI_Type()) {
                case 1: // articles
                    intent.setClass(CollectItemActivity.this, ArticlesDetailActivity.class);
                    intent.putExtra("articleId", item.getMCI_CollectID());
                    intent.putExtra("title", item.getMCI_Name());
                    intent.putExtra("designerId", item.getDsgID());
                    setIntentActionPermission(intent);
                    startActivity(intent);
                    break;
                case 6: // photo
                    intent.setClass(CollectItemActivity.this, PhotoDetailActivity.class);
                    intent.putExtra("id", item.getMCI_CollectID());
                    intent.putExtra("type", PhotoDetailType.CASE);
                    startActivity(intent);
                    break;
                case 7: // video
                    intent.setClass(CollectItemActivity.this, VideoDetailActivity.class);
                    intent.putExtra("videoId", item.getMCI_CollectID());
                    intent.putExtra("title", item.getMCI_Name());
                    intent.putExtra("designerId", item.getDsgID());
                    setIntentActionPermission(intent);
                    startActivity(intent);
                    break;
            }
        }
    }

    private void goFabAction(int fab) {
        // This is the adapter's own list, not a copy; an empty selection only shows a toast and
        // sends nothing.
        List<FolderItems.DataBean> itemsDatas = collectItemAdapter.getSelectItems();
        if (itemsDatas.size() > 0) {
            switch (fab) {
                case FAB_COPY:
                case FAB_MOVE:
                    // Copy and move first need a target folder, so they go through the folder
                    // dialog, while delete is sent at once with this folder as source.
                    showFolderListDialog(fab, getSelectFolderData(itemsDatas));
                    break;
                case FAB_DELETE:
                    collectConnect.sendCollectFoldersItemDelete(folder.getMCF_ID(), getSelectFolderData(itemsDatas));
                    break;
                case FAB_EDIT:
                    // Note editing is limited to exactly one item, and the request uses that
                    // item's own folder ID and item ID.
                    if (itemsDatas.size() == 1) {
                        newFolderItem = itemsDatas.get(0);
                        collectConnect.getCollectFolderItemNote(itemsDatas.get(0).getMCF_ID(), itemsDatas.get(0).getMCI_ID());
                    } else {
                        Toast.makeText(this, R.string.collect_modify_limit, Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        } else {
            Toast.makeText(this, R.string.collect_select_no_item, Toast.LENGTH_LONG).show();
        }
    }

    private void showFABMenu(){
        isFABOpen = true;
        // Each smaller button slides up by a larger dimension, from standard_55 to standard_205,
        // stacking delete nearest the main button and edit farthest; closeFABMenu returns all of
        // them to zero.
        binding.fabDelete.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        binding.fabMove.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        binding.fabCopy.animate().translationY(-getResources().getDimension(R.dimen.standard_155));
        binding.fabEdit.animate().translationY(-getResources().getDimension(R.dimen.standard_205));
        collectItemAdapter.setEditMode(true);
    }

    private void closeFABMenu(){
        isFABOpen = false;
        binding.fabDelete.animate().translationY(0);
        binding.fabMove.animate().translationY(0);
        binding.fabCopy.animate().translationY(0);
        binding.fabEdit.animate().translationY(0);
        collectItemAdapter.setEditMode(false);
    }

    /**
     * Joins the item IDs with commas and no trailing separator. For example, IDs 12, 34 and 56
     * give "12,34,56", and a single ID 12 gives "12".
     */
    private String getSelectFolderData(List<FolderItems.DataBean> items) {
        StringBuilder idList = new StringBuilder();
        for (int i=0;i<items.size();i++) {
            idList.append(items.get(i).getMCI_ID());
            if (i != items.size()-1) {
                idList.append(",");
            }
        }
        return idList.toString();
    }

    private void showFolderListDialog(final int fabTag, final String selectItems) {

        collectUtil.showFolderListDialog(folders, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 點選的是否為自己
                isSameFolder = folder.getMCF_ID() == folders.get(position).getMCF_ID();

                // The picked folder is the destination and this folder the source; selectItems is
                // the ID string built when the dialog was opened.
                switch (fabTag) {
                    case FAB_COPY:
                        collectConnect.sendCollectFoldersItemCopy(folder.getMCF_ID(), folders.get(position).getMCF_ID(), selectItems);
                        break;
                    case FAB_MOVE:
                        collectConnect.sendCollectFoldersItemMove(folder.getMCF_ID(), folders.get(position).getMCF_ID(), selectItems);
                        break;
                }
            }
        });
    }

    private void showItemNoteDialog(String note) {
        dialog = collectUtil.showModifyItemNoteDialog(note, new CollectUtil.OnModifyItemListener() {
            @Override
            public void onModifyNoteListener(String note) {
                // newFolderItem is the same object held in the selection and grid lists, so the
                // new note is also visible in those lists before the whole bean is sent.
                newFolderItem.setMCI_Notes(note);
                collectConnect.sendModifyCollectFolderItemNote(newFolderItem);
            }
        });
    }
}
