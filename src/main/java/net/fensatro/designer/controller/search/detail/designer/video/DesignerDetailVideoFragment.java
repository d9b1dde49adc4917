/*
 * Shows a designer's videos from the fragment arguments as a list and lets a member open or
 * collect one. A row tap and a play-button tap both go through goToVideoDetail, which starts the
 * video detail screen with the video id, the title and the designerId argument. Collecting stores
 * the video id and type 7 in the shared addItem and fetches the member's folders. onSuccessEvent
 * then reacts to EventBus maps: the folder list opens a picker, and choosing or creating a folder
 * sets the folder id and sends addItem. Replies end in a success dialog or a toast.
 */
package net.fensatro.designer.controller.search.detail.designer.video;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fensatro.designer.config.collect.CollectConnect;
import net.fensatro.designer.controller.search.detail.designer.video.adapter.DesignerDetailVideoAdapter;
import net.fensatro.designer.controller.search.detail.video.VideoDetailActivity;
import net.fensatro.designer.databinding.FragmentDesignerDetailVideoBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.collect.AddItem;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.search.detail.designer.DesignerVideo;
import net.fensatro.designer.util.BaseFragment;
import net.fensatro.designer.util.BaseRecyclerViewAdapter;
import net.fensatro.designer.util.collect.CollectUtil;
import net.fensatro.designer.util.view.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DesignerDetailVideoFragment extends BaseFragment implements BaseRecyclerViewAdapter.onItemClickListener, DesignerDetailVideoAdapter.OnCollectClickListener, DesignerDetailVideoAdapter.OnPlayClickListener {

    /**
     * Shared with the adapter through setData, so adapter positions index this list directly.
     */
    private ArrayList<DesignerVideo> designerVideos;
    private FragmentDesignerDetailVideoBinding binding;
    private DesignerDetailVideoAdapter designerDetailVideoAdapter;

    //收藏
    private CollectUtil collectUtil;
    private Dialog addFolderDialog;
    private CollectConnect collectConnect;

    //Dialog
    private List<Folders.DataBean> folders;

    /**
     * One pending collect request filled in steps: collect id and type when the collect icon is
     * tapped, folder id once a folder is picked or created, then sent through collectConnect.
     */
    private AddItem addItem = new AddItem();

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDesignerDetailVideoBinding.inflate(inflater, container, false);
        setViewBinding(binding);

        //取得設計師作品
        designerVideos = getArguments().getParcelableArrayList("designerVideos");

        //收藏功能
        collectUtil = new CollectUtil(activity);
        collectConnect = new CollectConnect(activity);
        // The list read from the arguments is null when the key is absent, which setData shows as
        // the empty state.
        setData();
    }

    private void setData() {
        // A null or empty list hides the list and shows noData; no adapter or listeners are set up
        // in that case.
        if (designerVideos != null && designerVideos.size() > 0) {
            binding.noData.setVisibility(View.GONE);
            binding.recyclerView.recyclerView.setVisibility(View.VISIBLE);
            //分隔線
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity);

            dividerItemDecoration.setDividerColor(Color.TRANSPARENT);
            dividerItemDecoration.setDividerHeight(10);
            binding.recyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.recyclerView.addItemDecoration(dividerItemDecoration);
            designerDetailVideoAdapter = new DesignerDetailVideoAdapter(getActivity());
            designerDetailVideoAdapter.setOnItemClickListener(this);
            designerDetailVideoAdapter.setOnCollectClickListener(this);
            // Besides the row and collect listeners, the play listener is set too; play and row
            // taps both end in goToVideoDetail.
            designerDetailVideoAdapter.setOnVideoPlayClickListener(this);
            designerDetailVideoAdapter.setData(designerVideos);
            binding.recyclerView.recyclerView.setAdapter(designerDetailVideoAdapter);
        }else {
            binding.recyclerView.recyclerView.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so folder and collect replies reach this
        // fragment only while it is resumed, and register and unregister stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> msg) {
        // Every posted map must hold an Integer under "type"; without one the unboxing cast fails
        // before the switch.
        int type = (int) msg.get("type");
        switch (type) {

            //取得資料夾的Event
            case EventCenter.COLLECT_FOLDERS:
                folders = (List<Folders.DataBean>) msg.get("data");
                showFoldersListDialog();
                break;

            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA_ERROR:
                String successResponse = (String) msg.get("data");
                Toast.makeText(activity, successResponse, Toast.LENGTH_LONG).show();
                break;

            //建立資料夾成功連接
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA:
                // The add-folder dialog stored by showAddFolderDialog is closed. The new folder id
                // then completes addItem, which is sent so the video lands in the folder just
                // made.
                addFolderDialog.dismiss();
                int folderId = (int) msg.get("data");
                addItem.setFolderId(folderId);
                collectConnect.sendAddCollect(addItem);
                break;

            case EventCenter.COLLECT_ADD_ITEM_ERROR:
                String response = (String) msg.get("data");
                Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
                break;

            //收藏成功
            case EventCenter.COLLECT_ADD_ITEM:
                collectUtil.showCollectSuccessDialog();
                break;

            default:
                break;
        }
    }

    /* **********************************************************************************************
     * Recycler Item/Play Listener
     ********************************************************************************************* */
    @Override
    public void onItemClick(View v, int position) {
        goToVideoDetail(position);
    }

    @Override
    public void onCollectClick(ImageView collect, int position, int contentId, int type) {
        // A memberId of 0 counts as logged out and triggers a login request instead of the folder
        // fetch.
        if (Login.memberId != 0) {
            //設定相關資料
            addItem.setCollectId(contentId);
            // The type is the fixed value 7 here, while the article fragment uses 1.
            addItem.setType(7);

            //已登入，取得個人資料夾
            collectConnect.getCollectFolders();
        }else {
            EventCenter.getInstance().sendDesignerLogin();
        }
    }

    @Override
    public void onPlayClick(int position) {
        goToVideoDetail(position);
    }

    /**
     * 到影片細節
     */
    private void goToVideoDetail(int position) {
        // position indexes designerVideos, the list the adapter shows, so the extras describe the
        // tapped video; designerId is passed through from this fragment's arguments.
        Intent intent = new Intent();
        intent.setClass(activity, VideoDetailActivity.class);
        intent.putExtra("isFromDesigner", true);
        intent.putExtra("videoId", designerVideos.get(position).getID());
        intent.putExtra("title", designerVideos.get(position).getTitle());
        intent.putExtra("designerId", getArguments().getInt("designerId"));
        setIntentActionPermission(intent);
        startActivity(intent);
    }

    /**
     * 資料夾清單
     */
    private void showFoldersListDialog() {
        // The dialog gets a copy of folders, and the item listener reads the field in the same
        // order, so a picked position gives the matching MCF_ID.
        collectUtil.showFolderListDialog(new ArrayList<>(folders), (new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddFolderDialog();
            }
        }), (new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addItem.setFolderId(folders.get(position).getMCF_ID());
                collectConnect.sendAddCollect(addItem);
            }
        }));
    }

    /**
     * 新增資料夾
     */
    private void showAddFolderDialog() {
        // Kept so COLLECT_FOLDERS_MODIFY_DATA can dismiss it after the folder is created.
        addFolderDialog = collectUtil.showAddFolderDialog(new CollectUtil.OnAddFolderListener() {
            @Override
            public void onAddListener(String title, String description) {
                Folders.DataBean dataBean = new Folders.DataBean();
                dataBean.setMCF_Mem(Login.memberId);
                dataBean.setMCF_Name(title);
                dataBean.setMCF_Tag(description);
                // Case COLLECT_FOLDERS_MODIFY_DATA expects the new folder's id in "data" and then
                // adds the pending item to it.
                collectConnect.sendModifyCollectFoldersData(dataBean);
            }
        });
    }
}
