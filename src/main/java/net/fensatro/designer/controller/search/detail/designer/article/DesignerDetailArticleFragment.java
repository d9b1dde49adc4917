/*
 * Shows a designer's articles, taken from the fragment arguments, as a list and lets a logged-in
 * member collect one into a folder. A collect tap stores the article id in the shared addItem and
 * asks CollectConnect for the member's folders. Replies arrive as EventBus maps, and
 * onSuccessEvent moves the flow on: the folder list opens a picker, and picking or creating a
 * folder fills in the folder id and sends addItem. Success and error replies end in a dialog or a
 * toast. A tap elsewhere on a row opens the article detail screen.
 */
package net.fensatro.designer.controller.search.detail.designer.article;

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
import net.fensatro.designer.controller.search.detail.articles.ArticlesDetailActivity;
import net.fensatro.designer.controller.search.detail.designer.article.adapter.DesignerDetailArticleAdapter;
import net.fensatro.designer.databinding.FragmentDesignerDetailArticleBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.collect.AddItem;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.search.detail.designer.DesignerArticle;
import net.fensatro.designer.util.BaseFragment;
import net.fensatro.designer.util.BaseRecyclerViewAdapter;
import net.fensatro.designer.util.collect.CollectUtil;
import net.fensatro.designer.util.view.DividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DesignerDetailArticleFragment extends BaseFragment implements BaseRecyclerViewAdapter.onItemClickListener, DesignerDetailArticleAdapter.OnCollectClickListener{

    /**
     * Same list object handed to the adapter in setData, so a row position from the adapter
     * indexes it directly in onItemClick.
     */
    private ArrayList<DesignerArticle> designerArticles;
    private FragmentDesignerDetailArticleBinding binding;
    private DesignerDetailArticleAdapter designerDetailArticleAdapter;

    //收藏
    private CollectUtil collectUtil;
    private Dialog addFolderDialog;
    private CollectConnect collectConnect;

    //Dialog
    private List<Folders.DataBean> folders;

    /**
     * One pending collect request, filled in steps: collect id and type in onCollectClick, folder
     * id once a folder is chosen or created, then sent.
     */
    private AddItem addItem = new AddItem();

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentDesignerDetailArticleBinding.inflate(inflater, container, false);
        setViewBinding(binding);

        //取得設計師作品
        designerArticles = getArguments().getParcelableArrayList("designerArticles");

        //收藏功能
        collectUtil = new CollectUtil(activity);
        collectConnect = new CollectConnect(activity);
        // The list read from the arguments is null when the key is absent; setData then shows the
        // empty state.
        setData();
    }

    private void setData() {
        // Null and empty lists both take the else branch, which hides the list and shows noData;
        // the adapter and its listeners are only created when there is something to show.
        if (designerArticles != null && designerArticles.size() > 0) {
            binding.noData.setVisibility(View.GONE);
            binding.recyclerView.recyclerView.setVisibility(View.VISIBLE);
            //分隔線
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity);

            dividerItemDecoration.setDividerColor(Color.TRANSPARENT);
            dividerItemDecoration.setDividerHeight(10);
            binding.recyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.recyclerView.addItemDecoration(dividerItemDecoration);
            designerDetailArticleAdapter = new DesignerDetailArticleAdapter(getActivity());
            designerDetailArticleAdapter.setOnItemClickListener(this);
            designerDetailArticleAdapter.setOnCollectClickListener(this);
            designerDetailArticleAdapter.setData(designerArticles);
            binding.recyclerView.recyclerView.setAdapter(designerDetailArticleAdapter);
        }else {
            binding.recyclerView.recyclerView.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits EventBus delivery to while the
        // fragment is resumed, and keeps the two calls paired; replies that arrive while paused
        // are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> msg) {
        // Every map posted on the bus must carry an Integer under "type"; a missing key makes the
        // unboxing cast fail before the switch.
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
                // The add-folder dialog is closed first, then the pending addItem goes out with
                // the new folder id, so creating a folder also collects the item into it.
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
     * Recycler Item Listener
     ********************************************************************************************* */
    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent();
        intent.setClass(activity, ArticlesDetailActivity.class);
        intent.putExtra("isFromDesigner", true);
        // position comes from the adapter, which holds this same list, so it is a valid index
        // here.
        intent.putExtra("articleId", designerArticles.get(position).getID());
        intent.putExtra("title", designerArticles.get(position).getTitle());
        intent.putExtra("designerId", getArguments().getInt("designerId"));
        setIntentActionPermission(intent);
        startActivity(intent);
    }

    @Override
    public void onCollectClick(ImageView collect, int position, int contentId, int type) {
        // A memberId of 0 is treated as not logged in, so a login request is sent instead of
        // fetching folders.
        if (Login.memberId != 0) {
            //設定相關資料
            addItem.setCollectId(contentId);
            // The stored type is the fixed value 1, which is also the value the article adapter
            // passes as type.
            addItem.setType(1);

            //已登入，取得個人資料夾
            collectConnect.getCollectFolders();
        } else {
            EventCenter.getInstance().sendDesignerLogin();
        }
    }

    /**
     * 資料夾清單
     */
    private void showFoldersListDialog() {
        // The dialog gets a copy of folders, while the item listener indexes the folders field
        // itself; both keep the same order, so the picked position selects the matching folder id.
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
        // The dialog is kept so COLLECT_FOLDERS_MODIFY_DATA can dismiss it once the folder exists.
        addFolderDialog = collectUtil.showAddFolderDialog(new CollectUtil.OnAddFolderListener() {
            @Override
            public void onAddListener(String title, String description) {
                Folders.DataBean dataBean = new Folders.DataBean();
                dataBean.setMCF_Mem(Login.memberId);
                dataBean.setMCF_Name(title);
                dataBean.setMCF_Tag(description);
                // Case COLLECT_FOLDERS_MODIFY_DATA in onSuccessEvent expects the created folder's
                // id in "data" and then adds the pending item to it.
                collectConnect.sendModifyCollectFoldersData(dataBean);
            }
        });
    }
}
