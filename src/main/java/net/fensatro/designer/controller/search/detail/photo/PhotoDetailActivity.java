/*
 * Shows one photo in full, with prev and next paging, sharing, contact buttons for the photo's
 * designer, links to one related article and video, and collecting into a folder. The first photo
 * comes from one of two sources. A parcelable "photoDetailBean" extra selects the selection path,
 * which is shown at once. Otherwise an id is fetched through SearchConnect. Responses arrive as
 * EventBus maps in onSuccessEvent, which only receives them between onResume and onPause. Each
 * response replaces dataBean and reruns setData. Buttons, left and right swipes, and both paging
 * sources all go through getPhotoDetail. Collecting is a chain: load folders, pick one or create
 * one, then add the item. Each step is triggered by the previous step's event.
 */
package net.fensatro.designer.controller.search.detail.photo;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.github.pwittchen.swipe.library.rx2.Swipe;
import com.github.pwittchen.swipe.library.rx2.SwipeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.ConnectInfo;
import net.fensatro.designer.config.OnResponseListener;
import net.fensatro.designer.config.collect.CollectConnect;
import net.fensatro.designer.config.other.OtherConnect;
import net.fensatro.designer.config.search.SearchConnect;
import net.fensatro.designer.config.selection.SelectionConnect;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.search.detail.articles.ArticlesDetailActivity;
import net.fensatro.designer.controller.search.detail.designer.DesignerDetailActivity;
import net.fensatro.designer.controller.search.detail.video.VideoDetailActivity;
import net.fensatro.designer.databinding.ActivityPhotoDetailBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.CommonData;
import net.fensatro.designer.model.collect.AddItem;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.search.detail.designer.DesignerInfo;
import net.fensatro.designer.model.search.detail.photo.PhotoDetail;
import net.fensatro.designer.model.selection.ADPhoto;
import net.fensatro.designer.util.BaseActivity;
import net.fensatro.designer.util.collect.CollectUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class PhotoDetailActivity extends BaseActivity implements View.OnClickListener, SwipeListener {

    /**
     * Gets every touch event through dispatchTouchEvent and reports left and right swipes back to
     * this activity.
     */
    private Swipe swipe;
    private ActivityPhotoDetailBinding binding;

    private SearchConnect searchConnect;
    private CollectConnect collectConnect;
    /**
     * On the id path this stays null until the first response arrives. Prev, next, swipes and
     * collect wait for it; the article, video and designer rows show only once it is set.
     */
    private PhotoDetail.DataBean dataBean;
    private CollectUtil collectUtil;

    /**
     * The id of the photo on screen. It starts as the intent id and is overwritten by setData on
     * each page; share and message build their links from it.
     */
    private int id = 0;
    /**
     * Stays empty unless the intent has "qryKeyword"; it is reused on every search-path page
     * request.
     */
    private String keyword = "";
    /**
     * Filled only by a successful getDesignerInfo response with a non-empty LINE ID, and read when
     * the line button is tapped.
     */
    private String lineId = "";

    private boolean isFromDesigner = false;
    /**
     * Set only when the photo came in as a parcelable; it decides which source getPhotoDetail asks
     * for the next page.
     */
    private boolean isFromSelection = false;
    private long lcID = 0;

    /**
     * Kept so the COLLECT_FOLDERS_MODIFY_DATA event can dismiss it once the new folder exists.
     */
    private Dialog addFolderDialog;
    /**
     * Created only on the selection path, the same path on which isFromSelection is true, so
     * getPhotoDetail never reaches it while it is null.
     */
    private SelectionConnect selectionConnect;
    /**
     * Copied from the current dataBean by setData; a value of 0 or less means there is no
     * designer, and the contact buttons are hidden.
     */
    private int designerId = 0;
    private int photoSearchType;

    /**
     * Filled in over several steps: the collect tap sets the item id and type, and the chosen or
     * newly created folder adds the folder id before it is sent.
     */
    private AddItem addItem = new AddItem();
    /**
     * The folder list from the last COLLECT_FOLDERS event; the folder dialog's item positions
     * index into it.
     */
    private List<Folders.DataBean> folders;

    @Override
    public void init() {
        binding = ActivityPhotoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        searchConnect = new SearchConnect(this);
        swipe = new Swipe();
        swipe.setListener(this);
        collectConnect = new CollectConnect(this);
        collectUtil = new CollectUtil(this);

        photoSearchType = getIntent().getIntExtra("type", PhotoDetailType.NONE);
        if (getIntent().getParcelableExtra("photoDetailBean") != null) { // 參考精選
            dataBean = getIntent().getParcelableExtra("photoDetailBean");
            isFromSelection = true;
            selectionConnect = new SelectionConnect(this);
            // The lcID is kept so that paging on this path asks the selection source within the
            // same context.
            lcID = getIntent().getLongExtra("lcID", 0);
            // On this path setData runs before isFromDesigner is read below, so setView is what
            // hides the designer row here.
            setData();
        } else {
            id = getIntent().getIntExtra("id", 0);
            if(getIntent().getStringExtra("qryKeyword") != null)
                keyword = getIntent().getStringExtra("qryKeyword");
            // The result arrives later as a SEARCH_PHOTO_DETAIL event; until then dataBean stays
            // null.
            searchConnect.getSearchPhotoDetailData(id, keyword, photoSearchType);
        }

        // 當從設計總監作品作品列表頁進入時，隱藏設計總監區塊
        isFromDesigner = getIntent().getBooleanExtra("isFromDesigner", false);
        setView();
    }

    private void setView() {
        // Only hides the row here. setData hides it again after each page, because it may
        // otherwise set the row to VISIBLE.
        if (isFromDesigner) {
            binding.layoutDesigner.setVisibility(View.GONE);
        }

        binding.back.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.prev.setOnClickListener(this);
        binding.next.setOnClickListener(this);
        binding.line.setOnClickListener(this);
        binding.call.setOnClickListener(this);
        binding.message.setOnClickListener(this);
        binding.collect.setOnClickListener(this);
        binding.layoutArticles.setOnClickListener(this);
        binding.layoutVideo.setOnClickListener(this);
        binding.layoutDesigner.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The || short-circuits, so the normal dispatch only runs when swipe.dispatchTouchEvent
        // returns false.
        return swipe.dispatchTouchEvent(event) || super.dispatchTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means events posted while the
        // screen is paused are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant result to the PermissionsDispatcher helper class, which calls callPhone
        // if the permission was granted and showDeniedForCallPhonePermission if it was denied.
        PhotoDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone() {
        // This opens a web page built from the designer id in a dialog rather than dialing a
        // number itself.
        String url = String.format(ConnectInfo.WEB_CALL_PHONE, designerId);
        showDialogWebActivity(url);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRationaleForCallPhonePermission(PermissionRequest request) {
        // Goes straight on to the system permission prompt without showing any explanation first.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showDeniedForCallPhonePermission() {
        Toast.makeText(this, getString(R.string.permission_error), Toast.LENGTH_SHORT).show();
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> map) {
        // Every event map must hold an int under "type"; a null value would fail when the cast
        // unboxes it.
        switch ((int) map.get("type")) {
            case EventCenter.SEARCH_PHOTO_DETAIL:
                PhotoDetail photoDetail = (PhotoDetail) map.get("data");
                dataBean = photoDetail.getData();
                setData();
                break;
            case EventCenter.COLLECT_FOLDERS:
                folders = (List<Folders.DataBean>) map.get("data");
                showFoldersListDialog();
                break;
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA:
                // The new folder's id comes back in "data", and addItem already holds the collect
                // id and type from the collect tap, so adding the folder id completes the request.
                addFolderDialog.dismiss();

                int folderId = (int) map.get("data");
                addItem.setFolderId(folderId);
                collectConnect.sendAddCollect(addItem);
                break;
            case EventCenter.COLLECT_ADD_ITEM:
                collectUtil.showCollectSuccessDialog();
                break;
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA_ERROR:
            case EventCenter.COLLECT_ADD_ITEM_ERROR:
                String message = (String) map.get("data");
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                break;
            // 參考精選
            case EventCenter.AD_PHOTO:
                ADPhoto adPhoto = (ADPhoto) map.get("data");
                if (adPhoto != null) {
                    dataBean = adPhoto.getData();
                    setData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every tap target registered in setView is handled here, switched on the view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.share:
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Uses the current id, so after paging the shared link points to the photo on
                // screen.
                intent.putExtra(Intent.EXTRA_TEXT, String.format(ConnectInfo.WEB_PHOTO_SHARE, id));
                startActivity(Intent.createChooser(intent, "Share link!"));
                break;
            case R.id.prev:
                if (dataBean != null)
                    getPhotoDetail(dataBean.getPrevID());
                break;
            case R.id.next:
                if (dataBean != null)
                    getPhotoDetail(dataBean.getNextID());
                break;
            case R.id.line:
                // 新增計數
                sendDesignerClick(designerId);
                break;
            case R.id.collect:
                // memberId 0 means not logged in. Request code SEARCH_DETAIL_PHOTO_LOGIN matches
                // the check in onActivityResult.
                if (Login.memberId != 0) {
                    if (dataBean == null)
                        break;
                    addItem.setCollectId(dataBean.getID());
                    // Fixed item type 6 for photos.
                    addItem.setType(6);
                    collectConnect.getCollectFolders();
                } else {
                    goToActivity(EventCenter.SEARCH_DETAIL_PHOTO_LOGIN, LoginActivity.class);
                }
                break;
            case R.id.call:
                PhotoDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this);
                break;
            case R.id.message:
                String shareUrl = String.format(ConnectInfo.WEB_PHOTO_SHARE, id);
                // Embeds the photo's share link in the message page URL for this designer.
                String url = String.format(ConnectInfo.WEB_SEND_MESSAGE, designerId, shareUrl);
                showDialogWebActivity(url);
                break;
            case R.id.layout_articles:
                if (dataBean.getArticles() != null && dataBean.getArticles().size() > 0) {
                    // Only the first related article is opened, even when several are listed.
                    PhotoDetail.DataBean.ArticlesBean articlesBean = dataBean.getArticles().get(0);
                    goToOtherActivity(true, articlesBean.getTitle(), articlesBean.getID());
                }
                break;
            case R.id.layout_video:
                if (dataBean.getVideos() != null && dataBean.getVideos().size() > 0) {
                    PhotoDetail.DataBean.VideosBean videoBean = dataBean.getVideos().get(0);
                    goToOtherActivity(false, videoBean.getTitle(), videoBean.getID());
                }
                break;
            case R.id.layout_designer:
                intent = new Intent();
                intent.setClass(this, DesignerDetailActivity.class);
                // Goes to the designer of the photo now on screen, taken from the current
                // dataBean.
                intent.putExtra("id", dataBean.getDsgID());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only shows a toast; the collect is not resumed, so the user taps collect again after
            // logging in.
            if (requestCode == EventCenter.SEARCH_DETAIL_PHOTO_LOGIN) {
                Toast.makeText(this, R.string.login_success, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onSwipingLeft(final MotionEvent event) {
        // Fires on each move while the finger is still moving; a swipe pages once, on release.
    }

    @Override
    public boolean onSwipedLeft(MotionEvent event) {
        // A left swipe pages forward and a right swipe pages back; returning false leaves the
        // event unconsumed.
        if (dataBean != null)
            getPhotoDetail(dataBean.getNextID());
        return false;
    }

    @Override
    public void onSwipingRight(final MotionEvent event) {

    }

    @Override
    public boolean onSwipedRight(MotionEvent event) {
        if (dataBean != null)
            getPhotoDetail(dataBean.getPrevID());
        return false;
    }

    @Override
    public void onSwipingUp(MotionEvent event) {

    }

    @Override
    public boolean onSwipedUp(MotionEvent event) {
        return false;
    }

    @Override
    public void onSwipingDown(MotionEvent event) {

    }

    @Override
    public boolean onSwipedDown(MotionEvent event) {
        return false;
    }

    private void setData() {
        // Reruns for every page, so id and designerId always describe the photo shown.
        id = dataBean.getID();
        designerId = dataBean.getDsgID();
        Glide.with(this).load(dataBean.getImgUrl()).into(binding.photo);

        // 相關文章、影音區塊
        if (dataBean.getArticles() != null && dataBean.getArticles().size() > 0) {
            binding.layoutArticles.setVisibility(View.VISIBLE);
        } else {
            binding.layoutArticles.setVisibility(View.GONE);
        }
        if (dataBean.getVideos() != null && dataBean.getVideos().size() > 0) {
            binding.layoutVideo.setVisibility(View.VISIBLE);
        } else {
            binding.layoutVideo.setVisibility(View.GONE);
        }

        // 設計總監打給我功能
        if (designerId > 0) {
            binding.call.setVisibility(View.VISIBLE);
            binding.message.setVisibility(View.VISIBLE);
            // The LINE button's visibility is left to the async response, while call and message
            // are shown at once; e.g. dsgID 0 hides all three, along with the designer row.
            getDesignerInfo();
        } else {
            binding.line.setVisibility(View.GONE);
            binding.call.setVisibility(View.GONE);
            binding.message.setVisibility(View.GONE);
        }

        // 設計總監資訊區塊
        if (isFromDesigner || designerId <= 0) {
            binding.layoutDesigner.setVisibility(View.GONE);
        } else {
            binding.layoutDesigner.setVisibility(View.VISIBLE);
        }
    }

    private void goToOtherActivity(boolean isArticle, String title, int id) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        // The designer id is read from dataBean rather than the designerId field; setData keeps
        // the two equal.
        intent.putExtra("designerId", dataBean.getDsgID());
        if (isArticle) {
            intent.putExtra("articleId", id);
            intent.setClass(this, ArticlesDetailActivity.class);
        } else {
            intent.putExtra("videoId", id);
            intent.setClass(this, VideoDetailActivity.class);
        }
        setIntentActionPermission(intent);
        startActivity(intent);
    }

    private void getPhotoDetail(int selectedId) {
        // Both sources answer through onSuccessEvent, as AD_PHOTO or SEARCH_PHOTO_DETAIL, and both
        // go through setData.
        if (isFromSelection) {
            selectionConnect.getADPhotoDetailData(lcID, selectedId);
        } else {
            searchConnect.getSearchPhotoDetailData(selectedId, keyword, photoSearchType);
        }
    }

    private void showFoldersListDialog() {
        // The dialog gets a copy of folders in the same order, so a clicked position indexes the
        // original list.
        collectUtil.showFolderListDialog(new ArrayList<>(folders), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddFolderDialog();
            }
        }, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addItem.setFolderId(folders.get(position).getMCF_ID());
                collectConnect.sendAddCollect(addItem);
            }
        });
    }

    private void showAddFolderDialog() {
        // Only builds the folder request here; the COLLECT_FOLDERS_MODIFY_DATA event then adds the
        // item to the new folder.
        addFolderDialog = collectUtil.showAddFolderDialog(new CollectUtil.OnAddFolderListener() {
            @Override
            public void onAddListener(String title, String message) {
                Folders.DataBean folderBean = new Folders.DataBean();
                folderBean.setMCF_Mem(Login.memberId);
                folderBean.setMCF_Name(title);
                folderBean.setMCF_Tag(message);
                collectConnect.sendModifyCollectFoldersData(folderBean);
            }
        });
    }

    private void getDesignerInfo() {
        new SearchConnect(this).getSearchDesignerInfo(designerId, new OnResponseListener<DesignerInfo>() {
            @Override
            public void OnSuccess(DesignerInfo responseCallback) {
                // The LINE button shows only for result code "1" with a non-empty LINE ID; any
                // other answer or a failed request hides it.
                if (responseCallback.getResult().getCode().equals("1") && !TextUtils.isEmpty(responseCallback.getData().getLineID())) {
                    binding.line.setVisibility(View.VISIBLE);
                    lineId = responseCallback.getData().getLineID();
                } else {
                    binding.line.setVisibility(View.GONE);
                }
            }

            @Override
            public void OnFail() {
                binding.line.setVisibility(View.GONE);
            }
        });
    }

    private void sendDesignerClick(int id) {
        new OtherConnect(this).sendDesignerClick(id, new OnResponseListener<CommonData>() {
            @Override
            public void OnSuccess(CommonData responseCallback) {
                // Any code except "0" counts as success and opens LINE with the stored lineId; "0"
                // or a failed request shows a server error toast.
                if (!responseCallback.getResult().getCode().equals("0")) {
                    sendLine(lineId);
                } else {
                    Toast.makeText(PhotoDetailActivity.this, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void OnFail() {
                Toast.makeText(PhotoDetailActivity.this, getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        });
    }
}
