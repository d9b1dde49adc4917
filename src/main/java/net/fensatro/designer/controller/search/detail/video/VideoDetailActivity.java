/*
 * Shows one video page in a WebView, picked by the videoId extra, and wires the header and
 * designer-contact buttons to sharing, collecting and contacting the designer. Collecting runs in
 * steps: a click asks CollectConnect for folders, and the results are handled as EventBus map
 * events in onSuccessEvent, which opens the folder picker, finishes a new folder or reports
 * success. These events only arrive while the activity is resumed. Designer info and click
 * tracking use callback listeners instead. MyWebChromeClient lets HTML5 video go fullscreen over
 * the window and restores the window when it exits.
 */
package net.fensatro.designer.controller.search.detail.video;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fensatro.designer.R;
import net.fensatro.designer.config.ConnectInfo;
import net.fensatro.designer.config.OnResponseListener;
import net.fensatro.designer.config.collect.CollectConnect;
import net.fensatro.designer.config.other.OtherConnect;
import net.fensatro.designer.config.search.SearchConnect;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.search.detail.designer.DesignerDetailActivity;
import net.fensatro.designer.databinding.ActivityVideoDetailBinding;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.CommonData;
import net.fensatro.designer.model.collect.AddItem;
import net.fensatro.designer.model.collect.Folders;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.search.detail.designer.DesignerInfo;
import net.fensatro.designer.util.BaseWebViewActivity;
import net.fensatro.designer.util.collect.CollectUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

public class VideoDetailActivity extends BaseWebViewActivity implements View.OnClickListener {

    private ActivityVideoDetailBinding binding;
    private Intent intent;
    /**
     * Both default to 0 when an extra is missing; a designerId of 0 hides the whole
     * designer-contact area and skips the designer info request.
     */
    private int designerId = 0, videoId = 0;
    private CollectConnect collectConnect;
    private CollectUtil collectUtil;
    /**
     * Filled by the latest COLLECT_FOLDERS event; a tap in the picker indexes into this list by
     * position.
     */
    private List<Folders.DataBean> folders;
    /**
     * Set only while the add-folder dialog is open; it is dismissed when the new folder's id
     * arrives.
     */
    private Dialog addFolderDialog;
    /**
     * One AddItem is reused for every collect: the click sets the video id and type, and the
     * folder choice adds the folder id just before sending.
     */
    private AddItem addItem = new AddItem();
    /**
     * Stays empty until designer info returns code "1" with a non-empty line ID; sendLine receives
     * it after the click is recorded.
     */
    private String lineId = "";

    @Override
    public void init() {
        binding = ActivityVideoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        intent = getIntent();
        String action = intent.getAction();
        Set<String> category = intent.getCategories();
        // Setup runs only for the TransferAction action with the DEFAULT category; any other
        // intent leaves just the inflated layout, with no page loaded and no click listeners set.
        if ("net.fensatro.designer.TransferAction".equals(action)) {
            if (category != null && category.contains(Intent.CATEGORY_DEFAULT)) {
                videoId = intent.getIntExtra("videoId", 0);
                collectConnect = new CollectConnect(this);
                collectUtil = new CollectUtil(this);
                setData();
            }
        }
    }

    private void setData() {
        // When isFromDesigner is true, the designer entry is hidden.
        if (intent.getBooleanExtra("isFromDesigner", false)) {
            binding.layoutDesigner.setVisibility(View.GONE);
        } else {
            binding.layoutDesigner.setVisibility(View.VISIBLE);
        }
        designerId = intent.getIntExtra("designerId", 0);
        setView();
        // With no designer the contact area is hidden; otherwise the call and message buttons
        // appear, and the line button waits for getDesignerInfo.
        if (designerId == 0) {
            binding.layoutDesignerConnection.setVisibility(View.GONE);
        } else {
            binding.layoutCall.setVisibility(View.VISIBLE);
            binding.layoutMessage.setVisibility(View.VISIBLE);
            getDesignerInfo();
        }
    }

    private void setView() {
        // WEB_VIDEO is a format string that is filled with the video id to build the page address.
        String url = String.format(ConnectInfo.WEB_VIDEO, videoId);
        binding.title.setText(intent.getStringExtra("title"));
        setWebView(binding.webview);
        webview.setWebChromeClient(new MyWebChromeClient());
        webview.loadUrl(url);
        binding.back.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.collect.setOnClickListener(this);
        binding.layoutCall.setOnClickListener(this);
        binding.layoutMessage.setOnClickListener(this);
        binding.layoutLine.setOnClickListener(this);
        binding.layoutDesigner.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps each register paired with one
        // unregister. EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(Map<String, Object> event) {
        // Each event is a map with an int "type" and a "data" payload; types not listed fall out
        // of the switch and are ignored.
        switch ((int) event.get("type")) {
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA:
                // A folder was created: close its dialog, then collect the pending item straight
                // into the new folder id.
                addFolderDialog.dismiss();
                int folderId = (int) event.get("data");
                addItem.setFolderId(folderId);
                collectConnect.sendAddCollect(addItem);
                break;
            case EventCenter.COLLECT_FOLDERS:
                // Replaces the cached list before the picker opens, so picker positions match this
                // list.
                folders = (List<Folders.DataBean>) event.get("data");
                showFoldersListDialog();
                break;
            case EventCenter.COLLECT_ADD_ITEM:
                collectUtil.showCollectSuccessDialog();
                break;
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA_ERROR:
            case EventCenter.COLLECT_ADD_ITEM_ERROR:
                // Both error types show the message carried in "data".
                String msg = (String) event.get("data");
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.collect:
                // A memberId of 0 means not logged in. Login is started with request code
                // SEARCH_DETAIL_VIDEO_LOGIN, and onActivityResult handles that code.
                if (Login.memberId != 0) {
                    // The video id and type 7 are stored now; the folder id comes later, from the
                    // picker or a newly created folder.
                    addItem.setCollectId(videoId);
                    addItem.setType(7);
                    collectConnect.getCollectFolders();
                } else {
                    goToActivity(EventCenter.SEARCH_DETAIL_VIDEO_LOGIN, LoginActivity.class);
                }
                break;
            case R.id.share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                // WEB_VIDEO_SHARE is filled with the video id to make the shared link.
                String text = String.format(ConnectInfo.WEB_VIDEO_SHARE, videoId);
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(shareIntent, "Share link!"));
                break;
            case R.id.layout_line:
                // The designer click is recorded first; sendLine runs only if that request
                // succeeds.
                sendDesignerClick(designerId);
                break;
            case R.id.layout_call:
                // Goes through the permission dispatcher, which calls callPhone now or after the
                // user grants CALL_PHONE.
                VideoDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this);
                break;
            case R.id.layout_message:
                String url = String.format(ConnectInfo.WEB_VIDEO_SHARE, videoId);
                // The video share link is built first and then nested into the message address
                // along with the designer id.
                url = String.format(ConnectInfo.WEB_SEND_MESSAGE, designerId, url);
                showDialogWebActivity(url);
                break;
            case R.id.layout_designer:
                Intent designerIntent = new Intent();
                designerIntent.setClass(VideoDetailActivity.this, DesignerDetailActivity.class);
                // DesignerDetailActivity reads the designer from the "id" extra.
                designerIntent.putExtra("id", designerId);
                startActivity(designerIntent);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login returned for SEARCH_DETAIL_VIDEO_LOGIN shows a toast; the
        // collect is not retried, so the user must tap again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case EventCenter.SEARCH_DETAIL_VIDEO_LOGIN:
                    Toast.makeText(this, R.string.login_success, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required: without it, the dispatcher never sees the reply to its request
        // code 5, and a granted permission would not start callPhone.
        VideoDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone() {
        // Opens the designer's WEB_CALL_PHONE page in a dialog web activity; it is reached only
        // through the dispatcher once permission is held.
        String url = String.format(ConnectInfo.WEB_CALL_PHONE, designerId);
        showDialogWebActivity(url);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRationaleForCallPhonePermission(PermissionRequest request) {
        // No explanation is shown; the rationale step goes straight on to the system prompt.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void showDeniedForCallPhonePermission() {
        // Runs when the system prompt is denied or when the request's cancel is called.
        Toast.makeText(this, getString(R.string.permission_error), Toast.LENGTH_SHORT).show();
    }

    private void showFoldersListDialog() {
        // The picker gets a copy of folders, but the item handler reads the cached list by
        // position, so both must hold the same order.
        collectUtil.showFolderListDialog(new ArrayList<Folders.DataBean>(folders), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddFolderDialog();
            }
        }, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                addItem.setFolderId(folders.get(i).getMCF_ID());
                collectConnect.sendAddCollect(addItem);
            }
        });
    }

    private void showAddFolderDialog() {
        // The returned dialog is kept so onSuccessEvent can dismiss it when
        // COLLECT_FOLDERS_MODIFY_DATA brings the new folder's id.
        addFolderDialog = collectUtil.showAddFolderDialog(new CollectUtil.OnAddFolderListener() {
            @Override
            public void onAddListener(String folderName, String folderTag) {
                Folders.DataBean folderBean = new Folders.DataBean();
                // The new folder is owned by the logged-in member.
                folderBean.setMCF_Mem(Login.memberId);
                folderBean.setMCF_Name(folderName);
                folderBean.setMCF_Tag(folderTag);
                collectConnect.sendModifyCollectFoldersData(folderBean);
            }
        });
    }

    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        /**
         * The orientation and system UI flags are saved in onShowCustomView and put back in
         * onHideCustomView.
         */
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        public MyWebChromeClient() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (VideoDetailActivity.this == null) {
                return null;
            }
            // Supplies the poster bitmap WebView draws for a video that has not started.
            return BitmapFactory.decodeResource(VideoDetailActivity.this.getApplicationContext().getResources(), R.mipmap.webview_default_video_poster);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getWindow().getDecorView()).removeView(this.mCustomView);
            // Teardown runs in the reverse order of onShowCustomView; the callback is used here,
            // so this must follow a matching show.
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            VideoDetailActivity.this.setRequestedOrientation(this.mOriginalOrientation);
            // Tells WebView the fullscreen view is gone so playback can go back inline, then drops
            // the callback.
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second show request while one view is up hides the current view instead of
            // stacking another.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            view.setBackgroundColor(Color.BLACK);
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = VideoDetailActivity.this.getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive flags hide the status and navigation bars while the video is fullscreen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    private void getDesignerInfo() {
        new SearchConnect(this).getSearchDesignerInfo(designerId, new OnResponseListener<DesignerInfo>() {
            @Override
            public void OnSuccess(DesignerInfo result) {
                // The line button shows only for result code "1" with a non-empty line ID;
                // otherwise it stays hidden.
                if(result.getResult().getCode().equals("1") && !TextUtils.isEmpty(result.getData().getLineID())){
                    binding.layoutLine.setVisibility(View.VISIBLE);
                    lineId = result.getData().getLineID();
                }else{
                    binding.layoutLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void OnFail() {
                // On failure the whole contact area is hidden, including the call and message
                // buttons that setData showed.
                binding.layoutDesignerConnection.setVisibility(View.GONE);
            }
        });
    }

    private void sendDesignerClick(int designerID){
        new OtherConnect(this).sendDesignerClick(designerID, new OnResponseListener<CommonData>() {
            @Override
            public void OnSuccess(CommonData result) {
                // Code "0" is treated as a server error; any other code goes on to open the line
                // link.
                if(result.getResult().getCode().equals("0")){
                    Toast.makeText(VideoDetailActivity.this, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }else{
                    sendLine(lineId);
                }
            }

            @Override
            public void OnFail() {
                Toast.makeText(VideoDetailActivity.this, getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        });
    }
}
