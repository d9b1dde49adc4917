/*
 * Runs a keyword search over four kinds of content (photos, articles, designers and videos), one
 * tab each, with a slide-down drawer of option buttons and tags that also sets the keyword. Each
 * tab keeps its own page counter and its last stored `Search` result. `goSearchData` requests the
 * selected tab's data through `SearchConnect`, and the reply comes back to `onSuccess` or
 * `onFail`, which read the shared `isRefresh` flag to finish the right refresh-layout action.
 * Collecting an item is a chain of EventBus events handled in `onSuccessEvent`: the folder list
 * arrives, a folder is chosen or created, and then the pending `addItem` is sent. The fragment
 * only receives these events between `onResume` and `onPause`.
 */
package net.fensatro.designer.controller.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.gujun.android.taggroup.TagGroup;

import net.fensatro.designer.R;
import net.fensatro.designer.config.collect.CollectConnect;
import net.fensatro.designer.config.search.SearchConnect;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.search.adapter.SearchAdapter;
import net.fensatro.designer.controller.search.detail.articles.ArticlesDetailActivity;
import net.fensatro.designer.controller.search.detail.designer.DesignerDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailActivity;
import net.fensatro.designer.controller.search.detail.photo.PhotoDetailType;
import net.fensatro.designer.controller.search.detail.video.VideoDetailActivity;
import net.fensatro.designer.databinding.FragmentSearchBinding;
import net.fensatro.designer.databinding.ModelKeywordTypeSearchBinding;
import net.fensatro.designer.databinding.ModelRecyclerviewBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.collect.AddItem;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.push.Push;
import net.fensatro.designer.model.push.PushType;
import net.fensatro.designer.model.search.Options;
import net.fensatro.designer.model.search.Search;
import net.fensatro.designer.util.BaseFragment;
import net.fensatro.designer.util.collect.CollectUtil;
import net.fensatro.designer.util.view.DividerItemDecoration;
import net.fensatro.designer.util.view.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is its own listener for every view, adapter, drawer, tab and connect callback.
 * `onClick` tells its views apart by id, and `onSuccess` tells its search tabs apart by the
 * result's type.
 */
public class SearchFragment extends BaseFragment implements
        SearchAdapter.OnItemClickListener,
        SearchAdapter.OnCollectClickListener,
        SearchAdapter.OnPlayClickListener,
        View.OnClickListener, OnRefreshLoadMoreListener,
        TagGroup.OnTagClickListener,
        TabLayout.OnTabSelectedListener,
        SearchConnect.OnSearchDataListener,
        SlidingDrawer.OnDrawerOpenListener,
        SlidingDrawer.OnDrawerCloseListener,
        View.OnTouchListener {

    /**
     * Tab positions, in the order `setTabLayoutData` adds the tabs. `onSuccess` compares
     * `Search.getType()` against them, and `onCollectClick` compares the adapter's item type
     * against them.
     */
    public static final int PHOTO = 0;
    public static final int ARTICLE = 1;
    public static final int DESIGNER = 2;
    public static final int VIDEO = 3;
    /**
     * Argument keys read in `setView`: an `Options` parcelable builds the drawer's main buttons,
     * and a `Push` parcelable preselects a tab and keyword.
     */
    private static final String KEY_OPTION = "KEY_OPTION";
    private static final String KEY_PUSH = "KEY_PUSH";
    /**
     * Next page to request for each tab. A refresh resets it to 1, and a success with a page above
     * 0 increments it. Example: a refresh sends page 1, and success makes `photoPage` 2, so the
     * next load-more asks for page 2.
     */
    private int photoPage = 1;
    private int articlePage = 1;
    private int designerPage = 1;
    private int videoPage = 1;
    /**
     * Mode of the request in flight, read when its reply or a token retry arrives.
     */
    private boolean isRefresh = true;
    /**
     * One keyword shared by all tabs. Switching tabs only fetches a tab with no stored result, so
     * an already loaded tab keeps the results of the keyword it was loaded with.
     */
    private String strKeyword = "";
    private FragmentSearchBinding binding;
    private ModelKeywordTypeSearchBinding keywordTypeSearchBinding;
    private ModelRecyclerviewBinding recyclerviewBinding;
    /**
     * `mainHashMap` maps an option type to its index in both `options.getData()` and `mainOption`.
     * `subHashMap` maps a sub-option name to its index and is rebuilt on each main selection.
     */
    private HashMap<String, Integer> mainHashMap, subHashMap;
    /**
     * Inflated main option views, at the same indices as `options.getData()`.
     */
    private List<View> mainOption;
    /**
     * Latest folder list from event `COLLECT_FOLDERS`, read by position when a folder is picked.
     */
    private List<Folders.DataBean> folders;
    /**
     * Stored result per tab. Its getter returns null until a first result is stored, which
     * `onTabSelected` takes to mean the tab has not loaded yet.
     */
    private Search searchPhoto, searchArticle, searchDesigner, searchVideo;
    private Options options;
    private SearchAdapter searchAdapter;
    private CollectConnect collectConnect;
    private SearchConnect searchConnect;
    private DividerItemDecoration dividerItemDecoration;
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    private CollectUtil collectUtil;
    /**
     * Kept so that event `COLLECT_FOLDERS_MODIFY_DATA` can dismiss it once the new folder exists.
     */
    private Dialog addFolderDialog;
    private String errorToken = "", errorData = "";
    /**
     * One pending collect request, reused: `onCollectClick` sets its id and type, and the folder
     * id is set when a folder is chosen or created.
     */
    private AddItem addItem = new AddItem();


    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        // The drawer binding is bound to the same root, so its views are found inside this
        // fragment's layout.
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        recyclerviewBinding = binding.recyclerView;
        keywordTypeSearchBinding = ModelKeywordTypeSearchBinding.bind(binding.getRoot());
        setViewBinding(binding);
        setData();
    }

    /**
     * The tabs must exist before `setView` runs, because `setView` looks tabs up by position and
     * may select one.
     */
    private void setData() {
        // The tab listener is attached only after the four tabs are added, so any selection made
        // while adding them starts no search before the connect objects exist.
        setTabLayoutData();
        searchAdapter = new SearchAdapter(activity);
        searchConnect = new SearchConnect(activity);
        collectConnect = new CollectConnect(activity);
        collectUtil = new CollectUtil(activity);
        mainHashMap = new HashMap<>();
        subHashMap = new HashMap<>();
        mainOption = new ArrayList<>();
        searchPhoto = new Search();
        searchArticle = new Search();
        searchDesigner = new Search();
        searchVideo = new Search();
        errorToken = activity.getString(R.string.load_token_error);
        errorData = activity.getString(R.string.load_data_error);
        setView();
    }

    /**
     * Wires every listener, prepares both item decorations, then starts the first load. The
     * decorations must exist first, because the first load ends in `setRecyclerView`, which
     * attaches one of them.
     */
    private void setView() {
        binding.clean.setOnClickListener(this);
        binding.search.setOnClickListener(this);
        binding.keyword.setOnClickListener(this);
        searchAdapter.setOnItemClickListener(this);
        searchAdapter.setOnCollectClickListener(this);
        searchAdapter.setOnVideoPlayClickListener(this);
        keywordTypeSearchBinding.subGroup.setOnTagClickListener(this);
        keywordTypeSearchBinding.topMask.setOnTouchListener(this);
        keywordTypeSearchBinding.topDrawer.setOnDrawerOpenListener(this);
        keywordTypeSearchBinding.topDrawer.setOnDrawerCloseListener(this);
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerviewBinding.recyclerView.setHasFixedSize(true);
        recyclerviewBinding.recyclerView.setDrawingCacheEnabled(true);
        recyclerviewBinding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerviewBinding.recyclerView.setAdapter(searchAdapter);
        dividerItemDecoration = new DividerItemDecoration(activity);
        dividerItemDecoration.setDividerColor(Color.TRANSPARENT);
        dividerItemDecoration.setDividerHeight(10);
        gridSpacingItemDecoration = new GridSpacingItemDecoration(2, 10, true);

        // Both reads call `getArguments()` without a null check, so the fragment needs an
        // arguments bundle even when it carries neither key.
        if (getArguments().getParcelable(KEY_OPTION) != null) {
            options = getArguments().getParcelable(KEY_OPTION);
            setMainDataView();
        }
        // With a push, its type picks the tab to load. Otherwise tab 0, already selected when the
        // tabs were added, is loaded by calling `onTabSelected` directly, since no listener saw
        // that selection.
        if (getArguments().getParcelable(KEY_PUSH) != null) {
            setPushSearchListData((Push) getArguments().getParcelable(KEY_PUSH));
        } else {
            onTabSelected(binding.tabLayout.getTabAt(0));
        }

        recyclerviewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the photo grid uses a staggered layout. Invalidating span assignments on
                // each scroll drops the cached item-to-column mapping and requests a new layout.
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).invalidateSpanAssignments();
                }
            }
        });
    }

    /**
     * The order of the `addTab` calls defines the positions `PHOTO` to `VIDEO`. Selected and
     * unselected text share one color, so only the indicator marks the selected tab.
     */
    private void setTabLayoutData() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.photo)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.article)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.designer)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.video)));
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity, R.color.line_bg));
        int color = ContextCompat.getColor(activity, R.color.search_tab_text);
        binding.tabLayout.setTabTextColors(color, color);
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    /**
     * A null or empty push value becomes an empty keyword. A push type outside the four cases
     * leaves `tab` null, so only the keyword field changes and nothing is loaded. Example: a
     * `VIDEO` push while tab 0 is selected calls `select()` on tab 3, and the listener then loads
     * it.
     */
    private void setPushSearchListData(Push push) {
        PushType type = PushType.getType(push.getType());
        strKeyword = !TextUtils.isEmpty(push.getValue()) ? push.getValue() : "";
        binding.keyword.setText(strKeyword);
        TabLayout.Tab tab = null;
        switch (type) {
            case PHOTO:
                tab = binding.tabLayout.getTabAt(PHOTO);
                break;
            case ARTICLE:
                tab = binding.tabLayout.getTabAt(ARTICLE);
                break;
            case DESIGNER:
                tab = binding.tabLayout.getTabAt(DESIGNER);
                break;
            case VIDEO:
                tab = binding.tabLayout.getTabAt(VIDEO);
                break;
            default:
        }
        // Selecting the tab that is already selected calls no listener, so it is loaded directly.
        if (tab != null && tab.isSelected()) {
            onTabSelected(tab);
        } else if (tab != null) {
            tab.select();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration follows the resume state, so an event posted while another screen covers
        // this one, such as the login screen, does not reach this fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // SEARCH_LOGIN: request code used when opening the login screen
            if (requestCode == EventCenter.SEARCH_LOGIN) {
                Toast.makeText(activity, R.string.login_success, Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Each event is a map whose "type" key holds an int and whose "data" key holds a value typed
     * by that event. The int cast needs "type" to be present, and other type values fall through
     * with no effect.
     */
    @Subscribe
    public void onSuccessEvent(Map<String, Object> object) {
        switch ((int) object.get("type")) {
            // Type TOKEN carries a boolean. On true, the search that was waiting on it is repeated
            // in the same refresh or load-more mode.
            case EventCenter.TOKEN:
                if ((boolean) object.get("data")) {
                    goSearchData(isRefresh);
                } else {
                    Toast.makeText(activity, errorToken, Toast.LENGTH_LONG).show();
                }
                break;
            case EventCenter.COLLECT_FOLDERS:
                // Stored before the dialog opens, because the dialog's item handler reads this
                // field by position.
                folders = (List<Folders.DataBean>) object.get("data");
                showFoldersListDialog();
                break;
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA:
                // A folder created from the add-folder dialog takes the pending item straight
                // away. Example: data 12 sets folder id 12 on `addItem` and sends it, with no
                // second folder pick.
                addFolderDialog.dismiss();
                int folderId = (int) object.get("data");
                addItem.setFolderId(folderId);
                collectConnect.sendAddCollect(addItem);
                break;
            case EventCenter.COLLECT_ADD_ITEM:
                collectUtil.showCollectSuccessDialog();
                break;
            // Types COLLECT_FOLDERS_MODIFY_DATA_ERROR and COLLECT_ADD_ITEM_ERROR carry a message
            // string that is shown as is.
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA_ERROR:
            case EventCenter.COLLECT_ADD_ITEM_ERROR:
                String mag = (String) object.get("data");
                Toast.makeText(activity, mag, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clean:
                binding.keyword.setText("");
                if (keywordTypeSearchBinding.topDrawer.isShown()) {
                    keywordTypeSearchBinding.topDrawer.setVisibility(View.GONE);
                    keywordTypeSearchBinding.topDrawer.close();
                }
                break;
            case R.id.search:
                keywordTypeSearchBinding.topDrawer.close();
                keywordTypeSearchBinding.topDrawer.setVisibility(View.GONE);
                strKeyword = binding.keyword.getText().toString();
                onRefresh(binding.refreshLayout);
                binding.keyword.setCursorVisible(false);
                break;
            case R.id.keyword:
                binding.keyword.setCursorVisible(true);
                keywordTypeSearchBinding.topDrawer.setVisibility(View.VISIBLE);
                keywordTypeSearchBinding.topDrawer.open();
                break;
            // The button's tag is its option type, and `mainHashMap` turns it into one index for
            // both the data and the view list. Example: the button at index 1 shows the
            // sub-options of `options.getData().get(1)` as tags and highlights `mainOption.get(1)`
            // after all buttons are cleared.
            case R.id.main:
                cleanViewSelected(mainOption);
                String str = (String) v.getTag();
                setSubDataView(options.getData().get(mainHashMap.get(str)).getOptions());
                setViewSelected(mainOption.get(mainHashMap.get(str)));
                break;
        }
    }

    @Override
    public void onDrawerClosed() {
        keywordTypeSearchBinding.topDrawer.setVisibility(View.GONE);
        keywordTypeSearchBinding.topMask.setVisibility(View.GONE);
    }

    @Override
    public void onDrawerOpened() {
        keywordTypeSearchBinding.topDrawer.setVisibility(View.VISIBLE);
        keywordTypeSearchBinding.topMask.setVisibility(View.VISIBLE);
    }

    /**
     * A touch on the mask closes the drawer and returns true, so the touch is consumed and does
     * not reach the views beneath. Other views return false and handle their own touches.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.top_mask) {
            keywordTypeSearchBinding.topDrawer.setVisibility(View.GONE);
            keywordTypeSearchBinding.topDrawer.close();
            return true;
        }
        return false;
    }

    /**
     * `payload` indexes the stored result list of the currently selected tab, and each destination
     * gets its own extra keys. Photos open in the `ALL` detail type, while articles and videos
     * also go through `setIntentActionPermission`.
     */
    @Override
    public void onItemClick(View view, int payload, int position) {
        Intent intent = new Intent();
        switch (binding.tabLayout.getSelectedTabPosition()) {
            case PHOTO:
                Search.Photo.DataBean photoDataBean = searchPhoto.getPhoto().getData().get(payload);
                intent.putExtra("id", photoDataBean.getID());
                intent.putExtra("qryKeyword", photoDataBean.getQryKeyword());
                intent.putExtra("type", PhotoDetailType.ALL);
                goToActivity(intent, PhotoDetailActivity.class);
                break;
            case ARTICLE:
                Search.Article.DataBean articleDataBean = searchArticle.getArticle().getData().get(payload);
                intent.putExtra("articleId", articleDataBean.getID());
                intent.putExtra("title", articleDataBean.getTitle());
                intent.putExtra("designerId", articleDataBean.getDsgID());
                setIntentActionPermission(intent);
                goToActivity(intent, ArticlesDetailActivity.class);
                break;
            case DESIGNER:
                Search.Designer.DataBean designerDataBean = searchDesigner.getDesigner().getData().get(payload);
                intent.putExtra("id", designerDataBean.getID());
                goToActivity(intent, DesignerDetailActivity.class);
                break;
            case VIDEO:
                Search.Video.DataBean videoDataBean = searchVideo.getVideo().getData().get(payload);
                intent.putExtra("videoId", videoDataBean.getID());
                intent.putExtra("title", videoDataBean.getTitle());
                intent.putExtra("designerId", videoDataBean.getDsgID());
                setIntentActionPermission(intent);
                goToActivity(intent, VideoDetailActivity.class);
                break;
        }
    }

    /**
     * Always reads the stored video result and starts the video detail screen with the same extras
     * as the video case of `onItemClick`.
     */
    @Override
    public void onPlayClick(int payload) {
        Search.Video.DataBean videoDataBean = searchVideo.getVideo().getData().get(payload);
        Intent intent = new Intent();
        intent.setClass(activity, VideoDetailActivity.class);
        intent.putExtra("videoId", videoDataBean.getID());
        intent.putExtra("title", videoDataBean.getTitle());
        intent.putExtra("designerId", videoDataBean.getDsgID());
        setIntentActionPermission(intent);
        startActivity(intent);
    }

    @Override
    public void onCollectClick(ImageView imageView, int position, int productId, int type) {
        // A member id of 0 means no login. The login screen opens with request code SEARCH_LOGIN,
        // which onActivityResult checks.
        if (Login.memberId != 0) {
            addItem.setCollectId(productId);
            // map the adapter item type to the collect item type
            switch (type) {
                case PHOTO:
                    addItem.setType(6);
                    break;
                case ARTICLE:
                    addItem.setType(1);
                    break;
                case VIDEO:
                    addItem.setType(7);
                    break;
            }
            // The folder list comes back as event COLLECT_FOLDERS, which opens the folder dialog.
            collectConnect.getCollectFolders();
        } else {
            goToActivity(EventCenter.SEARCH_LOGIN, LoginActivity.class);
        }
    }

    @Override
    public void onTagClick(String tag) {
        binding.keyword.setText(tag);
        binding.keyword.setCursorVisible(false);
        strKeyword = tag;
        keywordTypeSearchBinding.topDrawer.setVisibility(View.GONE);
        keywordTypeSearchBinding.topDrawer.close();
        onRefresh(binding.refreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        goSearchData(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        goSearchData(false);
    }


    /**
     * A tab with a stored result is shown from memory with no request. The layout is switched
     * before the adapter gets the data, with the grid for photos (1) and the list for the rest
     * (0). A tab with no stored result is refreshed instead, and `onSuccess` then picks the
     * layout.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case PHOTO:
                if (searchPhoto.getPhoto() == null) {
                    onRefresh(binding.refreshLayout);
                } else {
                    setRecyclerView(1);
                    searchAdapter.changeTypeData(searchPhoto);
                    setShowNoData(searchPhoto.getPhoto().getData());
                }
                break;
            case ARTICLE:
                if (searchArticle.getArticle() == null) {
                    onRefresh(binding.refreshLayout);
                } else {
                    setRecyclerView(0);
                    searchAdapter.changeTypeData(searchArticle);
                    setShowNoData(searchArticle.getArticle().getData());
                }
                break;
            case DESIGNER:
                if (searchDesigner.getDesigner() == null) {
                    onRefresh(binding.refreshLayout);
                } else {
                    setRecyclerView(0);
                    searchAdapter.changeTypeData(searchDesigner);
                    setShowNoData(searchDesigner.getDesigner().getData());
                }
                break;
            case VIDEO:
                if (searchVideo.getVideo() == null) {
                    onRefresh(binding.refreshLayout);
                } else {
                    setRecyclerView(0);
                    searchAdapter.changeTypeData(searchVideo);
                    setShowNoData(searchVideo.getVideo().getData());
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onSuccess(Search object, int page) {
        // The result is routed by the tab that sent the request (the type of its Search object).
        // It is shown only while that tab is selected; otherwise the tab shows it when selected.
        boolean shown = object.getType() == binding.tabLayout.getSelectedTabPosition();
        switch (object.getType()) {
            case PHOTO:
                if (shown) {
                    setShowNoData(object.getPhoto().getData());
                    searchAdapter.setData(object, object.getPhoto().getData().size(), isRefresh);
                }
                // With page 0, neither the counter nor the stored object changes, so the next
                // load-more asks for the same page. Example: `photoPage` 2 and a success with page
                // 2 make it 3.
                if (page > 0) {
                    photoPage++;
                    searchPhoto = object;
                }
                // Sized from the stored photo result, not from the reply, so after a page-0 reply
                // it keeps the earlier list's size. It lets the grid keep that many off-screen
                // item views.
                recyclerviewBinding.recyclerView.setItemViewCacheSize(searchPhoto.getPhoto().getData().size());
                break;
            case ARTICLE:
                if (shown) {
                    setShowNoData(object.getArticle().getData());
                    searchAdapter.setData(object, object.getArticle().getData().size(), isRefresh);
                }
                if (page > 0) {
                    articlePage++;
                    searchArticle = object;
                }
                break;
            case DESIGNER:
                if (shown) {
                    setShowNoData(object.getDesigner().getData());
                    searchAdapter.setData(object, object.getDesigner().getData().size(), isRefresh);
                }
                if (page > 0) {
                    designerPage++;
                    searchDesigner = object;
                }
                break;
            case VIDEO:
                if (shown) {
                    setShowNoData(object.getVideo().getData());
                    searchAdapter.setData(object, object.getVideo().getData().size(), isRefresh);
                }
                if (page > 0) {
                    videoPage++;
                    searchVideo = object;
                }
                break;
        }
        // After a refresh, the layout manager is rebuilt for the tab that is selected now, which
        // may differ from the tab that sent the request.
        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
            if (binding.tabLayout.getSelectedTabPosition() == PHOTO) {
                setRecyclerView(1);
            } else {
                setRecyclerView(0);
            }
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Passing false marks the refresh or load-more as failed, so the refresh layout can show that,
     * and the page counter stays unchanged.
     */
    @Override
    public void onFail() {
        Toast.makeText(activity, errorData, Toast.LENGTH_LONG).show();
        if (isRefresh) {
            binding.refreshLayout.finishRefresh(false);
        } else {
            binding.refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * A refresh resets the tab's page to 1 and clears its stored list in place before the same
     * `Search` object is handed to `SearchConnect`. A load-more keeps both. Example: after two
     * stored pages, `photoPage` is 3, and a refresh sends page 1 again.
     */
    private void goSearchData(boolean isRefresh) {
        // This is stored in the field so that onSuccess, onFail and the token retry (event TOKEN)
        // all use the mode of the request in flight.
        this.isRefresh = isRefresh;
        switch (binding.tabLayout.getSelectedTabPosition()) {
            case PHOTO:
                if (isRefresh) {
                    photoPage = 1;
                    if (searchPhoto.getPhoto() != null) {
                        searchPhoto.getPhoto().getData().clear();
                    }
                }
                searchConnect.getSearchPhotosData(searchPhoto, photoPage, strKeyword, isRefresh, this);
                break;
            case ARTICLE:
                if (isRefresh) {
                    articlePage = 1;
                    if (searchArticle.getArticle() != null) {
                        searchArticle.getArticle().getData().clear();
                    }
                }
                searchConnect.getSearchArticlesData(searchArticle, articlePage, strKeyword, isRefresh, this);
                break;
            case DESIGNER:
                if (isRefresh) {
                    designerPage = 1;
                    if (searchDesigner.getDesigner() != null) {
                        searchDesigner.getDesigner().getData().clear();
                    }
                }
                searchConnect.getSearchDesignerData(searchDesigner, designerPage, strKeyword, isRefresh, this);
                break;
            case VIDEO:
                if (isRefresh) {
                    videoPage = 1;
                    if (searchVideo.getVideo() != null) {
                        searchVideo.getVideo().getData().clear();
                    }
                }
                searchConnect.getSearchVideosData(searchVideo, videoPage, strKeyword, isRefresh, this);
                break;
        }
    }

    /**
     * Both decorations are removed first, so exactly one stays attached. A new layout manager is
     * made on each call: type 0 gives a vertical list with the transparent 10-pixel divider, and
     * any other value gives a two-column staggered grid with no gap handling and no predictive
     * item animations.
     */
    private void setRecyclerView(int type) {
        recyclerviewBinding.recyclerView.removeItemDecoration(gridSpacingItemDecoration);
        recyclerviewBinding.recyclerView.removeItemDecoration(dividerItemDecoration);
        RecyclerView.ItemDecoration itemDecoration;
        RecyclerView.LayoutManager linearLayoutManager;
        if (type == 0) {
            linearLayoutManager = new LinearLayoutManager(activity);
            itemDecoration = dividerItemDecoration;
            recyclerviewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        } else {
            itemDecoration = gridSpacingItemDecoration;
            linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
                @Override
                public boolean supportsPredictiveItemAnimations() {
                    return false;
                }
            };
            ((StaggeredGridLayoutManager) linearLayoutManager).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerviewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerviewBinding.recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * For each option, one button view is inflated, tagged with the option type and labelled with
     * its name. It is added at the same index to the drawer and to `mainOption`. If two options
     * share a type, `mainHashMap` keeps the later index, so either button selects the later
     * option.
     */
    private void setMainDataView() {
        for (int i = 0; i < options.getData().size(); i++) {
            mainHashMap.put(options.getData().get(i).getType(), i);
            View view = LayoutInflater.from(activity).inflate(R.layout.model_main_option_search, null);
            Button button = view.findViewById(R.id.main);
            button.setOnClickListener(this);
            button.setTag(options.getData().get(i).getType());
            button.setText(options.getData().get(i).getName());
            keywordTypeSearchBinding.layoutMain.addView(view);
            mainOption.add(view);
        }
    }

    /**
     * Replaces the tag group's tags with the given options' names. If two names repeat,
     * `subHashMap` keeps the later index.
     */
    private void setSubDataView(List<Options.DataBean.OptionsBean> subData) {
        subHashMap.clear();
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < subData.size(); i++) {
            subHashMap.put(subData.get(i).getName(), i);
            list.add(subData.get(i).getName());
        }
        keywordTypeSearchBinding.subGroup.setTags(list);
    }

    /**
     * A selected option gets its button's selected state and a visible marker image. Clearing sets
     * the marker to `INVISIBLE` rather than `GONE`, so the option keeps its size.
     */
    private void setViewSelected(View mainOptionView) {
        Button button = mainOptionView.findViewById(R.id.main);
        ImageView imageView = mainOptionView.findViewById(R.id.image);
        button.setSelected(true);
        imageView.setVisibility(View.VISIBLE);
    }

    private void cleanViewSelected(List<View> views) {
        for (View mainOptionView : views) {
            Button button = mainOptionView.findViewById(R.id.main);
            ImageView imageView = mainOptionView.findViewById(R.id.image);
            button.setSelected(false);
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A null or empty list hides the results and shows the no-data view, and any other list does
     * the reverse.
     */
    private void setShowNoData(List list) {
        if (list != null && list.size() > 0) {
            binding.noData.setVisibility(View.GONE);
            recyclerviewBinding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerviewBinding.recyclerView.setVisibility(View.GONE);
            binding.noData.setVisibility(View.VISIBLE);
        }
    }

    private void showFoldersListDialog() {
        // The dialog receives a copy of the list. The click handler reads the folders field by
        // position, which matches until a later COLLECT_FOLDERS event replaces the field.
        collectUtil.showFolderListDialog(new ArrayList<>(folders),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog's extra button opens the add-folder dialog instead of picking
                        // an existing folder.
                        showAddFolderDialog();
                    }
                },
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Sends the pending `addItem` to the folder at the tapped position.
                        addItem.setFolderId(folders.get(position).getMCF_ID());
                        collectConnect.sendAddCollect(addItem);
                    }
                });
    }

    private void showAddFolderDialog() {
        // The returned dialog is kept so that the `COLLECT_FOLDERS_MODIFY_DATA` event can dismiss
        // it.
        addFolderDialog = collectUtil.showAddFolderDialog(new CollectUtil.OnAddFolderListener() {
            @Override
            public void onAddListener(String folderName, String description) {
                // The new folder belongs to the logged-in member. Success comes back as event
                // COLLECT_FOLDERS_MODIFY_DATA.
                Folders.DataBean data = new Folders.DataBean();
                data.setMCF_Mem(Login.memberId);
                data.setMCF_Name(folderName);
                data.setMCF_Tag(description);
                collectConnect.sendModifyCollectFoldersData(data);
            }
        });
    }
}
