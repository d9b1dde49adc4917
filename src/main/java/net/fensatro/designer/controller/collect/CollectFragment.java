/*
 * Shows the member's collect folders in a two-column staggered grid and drives adding, editing,
 * copying and deleting them. Requests go out through CollectConnect. Results come back as EventBus
 * maps keyed by "type" and "data", and onSuccessEvent handles them only while the fragment is
 * resumed. The main floating button toggles selection mode: it fans out the copy, delete and edit
 * buttons and makes the adapter mark tapped folders instead of opening them. The selection itself
 * lives in the adapter; the fragment reads it on a button action and clears it after each
 * successful change or when selection mode ends.
 */
package net.fensatro.designer.controller.collect;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.collect.CollectConnect;
import net.fensatro.designer.controller.collect.adapter.CollectAdapter;
import net.fensatro.designer.controller.collect.item.CollectItemActivity;
import net.fensatro.designer.databinding.FragmentCollectBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.util.BaseFragment;
import net.fensatro.designer.util.BaseRecyclerViewAdapter;
import net.fensatro.designer.util.collect.CollectUtil;
import net.fensatro.designer.util.view.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectFragment extends BaseFragment implements BaseRecyclerViewAdapter.onItemClickListener, View.OnClickListener {
    private FragmentCollectBinding binding;
    private Dialog dialog;
    /**
     * Set to the folder passed to the last edit request.
     */
    private Folders.DataBean newFolder;
    private CollectAdapter collectAdapter;
    private CollectUtil collectUtil;
    private CollectConnect collectConnect;
    /**
     * The last list received with COLLECT_FOLDERS; the adapter holds this same list object, so a
     * position reported by the adapter indexes it directly.
     */
    private List<Folders.DataBean> folders;
    /**
     * These three codes only pick a branch in goFabAction.
     */
    private final int FAB_COPY = 0;
    private final int FAB_DELETE = 1;
    private final int FAB_EDIT = 2;
    /**
     * True while the button menu is fanned out; showFABMenu and closeFABMenu set it together with
     * the adapter's edit mode, so the two stay in step.
     */
    private boolean isFABOpen = false;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentCollectBinding.inflate(inflater,container, false);
        setViewBinding(binding);

        // setView attaches collectAdapter, so these helpers must be built before it runs.
        collectUtil = new CollectUtil(activity);
        collectConnect = new CollectConnect(activity);
        collectAdapter = new CollectAdapter(activity);
        setView();
    }

    private void setView() {
        // The span count of 2 matches the span count of the layout manager on the next line.
        binding.recyclerView.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,10,true));
        binding.recyclerView.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.recyclerView.recyclerView.setAdapter(collectAdapter);

        collectAdapter.setOnItemClickListener(this);

        binding.title.setText(getString(R.string.menu_collect));

        binding.add.setOnClickListener(this);
        binding.fab.setOnClickListener(this);
        binding.fabCopy.setOnClickListener(this);
        binding.fabDelete.setOnClickListener(this);
        binding.fabEdit.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means events only reach the fragment while
        // it is visible; reloading on each resume refreshes the grid after returning from another
        // screen.
        EventBus.getDefault().register(this);

        goToGetCollectFolders();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the posting thread, the default EventBus mode. Branches that change folders clear
     * the marks and reload; COLLECT_FOLDERS carries the reloaded list.
     */
    @Subscribe
    public void onSuccessEvent(Map<String, Object> successMap) {
        // The cast unboxes an Integer, so every posted map must carry an Integer under "type".
        int type = (int) successMap.get("type");
        switch (type) {
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA:
                int innerType = (int) successMap.get("data");
                // The add or edit dialog closes only after the server confirms, so on
                // COLLECT_FOLDERS_MODIFY_DATA_ERROR it stays open and the user can retry.
                dialog.dismiss();

                // 清空標記的資料夾
                collectAdapter.cleanSelectFolders();

                // Selection mode stays on, but the reload ends in setData, whose rebind hides
                // every checkmark now that the selection is empty.
                goToGetCollectFolders();
                break;
            case EventCenter.COLLECT_FOLDERS_COPY_DATA:
                Toast.makeText(activity, R.string.collect_copy_success, Toast.LENGTH_LONG).show();

                // 清空標記的資料夾
                collectAdapter.cleanSelectFolders();

                goToGetCollectFolders();
                break;
            case EventCenter.COLLECT_FOLDERS_DELETE_DATA:
                Toast.makeText(activity, R.string.collect_delete_success, Toast.LENGTH_LONG).show();

                // 清空標記的資料夾
                collectAdapter.cleanSelectFolders();

                goToGetCollectFolders();
                break;
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA_ERROR:
                // For this type "data" holds a ready message string, shown as is.
                String translate = (String) successMap.get("data");
                Toast.makeText(activity, translate, Toast.LENGTH_LONG).show();
                break;
            case EventCenter.COLLECT_FOLDERS:
                // The adapter receives this same list object, not a copy.
                folders  = (List<Folders.DataBean>) successMap.get("data");
                collectAdapter.setData(folders);
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                // Closing clears the selection before closeFABMenu calls setEditMode(false), so
                // that rebind hides all checkmarks.
                if (!isFABOpen) {
                    binding.title.setText(getString(R.string.collect_choice_title));
                    showFABMenu();
                } else {
                    // 清空標記的資料夾
                    collectAdapter.cleanSelectFolders();
                    binding.title.setText(getString(R.string.menu_collect));
                    closeFABMenu();
                }
                break;
            case R.id.fab_copy:
                goFabAction(FAB_COPY);
                break;
            case R.id.fab_delete:
                goFabAction(FAB_DELETE);
                break;
            case R.id.fab_edit:
                goFabAction(FAB_EDIT);
                break;
            case R.id.add:
                showAddFolderDialog();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // In selection mode the tap is ignored, and a folder with no items does not open.
        if (!isFABOpen) {
            if (folders.get(position).getCollectItems().size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("folder", folders.get(position));
                // Wrapped in an ArrayList because putExtra takes a Serializable, which ArrayList
                // is and List is not.
                intent.putExtra("folders", new ArrayList<>(folders));
                intent.setClass(activity, CollectItemActivity.class);
                startActivity(intent);
            }
        }
    }

    private void goFabAction(int fabType) {
            // This is the adapter's live selection list, in the order the folders were tapped.
            List<Folders.DataBean> selectFolders = collectAdapter.getSelectFolders();
            if (selectFolders.size() > 0) {
                switch (fabType) {
                    case FAB_COPY:
                        // Copy and delete send a single comma-separated ID string covering every
                        // selected folder; the outcome arrives later as an event.
                        collectConnect.sendCollectFoldersCopy(getSelectFolderData(selectFolders));
                        break;
                    case FAB_DELETE:
                        collectConnect.sendCollectFoldersDelete(getSelectFolderData(selectFolders));
                        break;
                    case FAB_EDIT:
                        // 限制選取一個資料夾編輯
                        if (selectFolders.size() == 1) {
                            Folders.DataBean folder = selectFolders.get(0);
                            showModifyFolderDialog(folder);
                        } else {
                            Toast.makeText(activity, R.string.collect_modify_limit, Toast.LENGTH_LONG).show();
                        }
                        break;
                }
            } else {
                Toast.makeText(activity, R.string.collect_select_no_folder, Toast.LENGTH_LONG).show();
            }
    }

    private void showFABMenu(){
        isFABOpen = true;
        // Each button moves up a larger distance so the three stack above the main button;
        // closeFABMenu moves them back to 0.
        binding.fabDelete.animate().translationY(-getResources().getDimension(R.dimen.standard_55));
        binding.fabCopy.animate().translationY(-getResources().getDimension(R.dimen.standard_105));
        binding.fabEdit.animate().translationY(-getResources().getDimension(R.dimen.standard_155));

        collectAdapter.setEditMode(true);
    }

    private void closeFABMenu(){
        isFABOpen = false;
        binding.fabDelete.animate().translationY(0);
        binding.fabCopy.animate().translationY(0);
        binding.fabEdit.animate().translationY(0);

        collectAdapter.setEditMode(false);
    }

    private void showAddFolderDialog() {
        // The dialog is kept so onSuccessEvent can dismiss it once the server confirms.
        dialog = collectUtil.showAddFolderDialog(new CollectUtil.OnAddFolderListener() {
            @Override
            public void onAddListener(String title, String tag) {
                // The new folder has no ID set, only the owner, name and tag; the same modify
                // request serves both add and edit.
                Folders.DataBean folder = new Folders.DataBean();
                folder.setMCF_Mem(Login.memberId);
                folder.setMCF_Name(title);
                folder.setMCF_Tag(tag);
                collectConnect.sendModifyCollectFoldersData(folder);
            }
        });
    }

    /**
     * Joins the folder IDs in selection order with commas and no trailing comma, e.g. IDs 3, 7 and
     * 12 give "3,7,12"; goFabAction calls it only when at least one folder is selected.
     */
    private String getSelectFolderData(List<Folders.DataBean> selectFolders) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectFolders.size(); i ++) {
            stringBuilder.append(selectFolders.get(i).getMCF_ID());
            if (i != selectFolders.size() - 1)
                stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }

    private void showModifyFolderDialog(Folders.DataBean folder) {
        dialog = collectUtil.showModifyFolderDialog(folder.getMCF_Name(), folder.getMCF_Tag(),new CollectUtil.OnModifyFolderListener() {
            @Override
            public void onModifyListener(String title, String tag) {
                // newFolder is the same object as the selected folder, so the new name and tag
                // already show in the folders list before the server replies.
                newFolder = folder;
                newFolder.setMCF_Name(title);
                newFolder.setMCF_Tag(tag);
                collectConnect.sendModifyCollectFoldersData(newFolder);
            }
        });
    }

    private void goToGetCollectFolders() {
        // Posting to the main looper runs the request after the current event or lifecycle call
        // has returned, not inside it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                collectConnect.getCollectFolders();
            }
        });
    }
}
