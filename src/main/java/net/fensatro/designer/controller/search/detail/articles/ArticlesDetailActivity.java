/*
 * Displays an article page in a web view and lets the user share its link, save it into a collect
 * folder and contact the article's designer. init sets up the screen only when the launching
 * intent has the TransferAction action and the default category. It then reads the article ID,
 * builds the collect helpers and calls setData, which picks the designer controls to show and
 * fetches the designer's info. Saving is a chain: a collect tap asks CollectConnect for folders,
 * and the results arrive through EventBus in onSuccessEvent, which shows the folder list, adds the
 * item or creates a folder. The activity is registered on EventBus only between onResume and
 * onPause, so events posted while it is paused do not reach it.
 */
package net.fensatro.designer.controller.search.detail.articles;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fensatro.designer.R;
import net.fensatro.designer.config.ConnectInfo;
import net.fensatro.designer.config.OnResponseListener;
import net.fensatro.designer.config.collect.CollectConnect;
import net.fensatro.designer.config.other.OtherConnect;
import net.fensatro.designer.config.search.SearchConnect;
import net.fensatro.designer.controller.member.login.LoginActivity;
import net.fensatro.designer.controller.search.detail.designer.DesignerDetailActivity;
import net.fensatro.designer.databinding.ActivityArticleDetailBinding;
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

import permissions.dispatcher.PermissionRequest;

public class ArticlesDetailActivity extends BaseWebViewActivity implements View.OnClickListener {
    private ActivityArticleDetailBinding binding;
    private Intent intent;
    private Dialog addFolderDialog;

    private CollectConnect collectConnect;
    private CollectUtil collectUtil;

    /**
     * A value of 0 means the article has no designer, and the whole contact block is hidden.
     */
    private int designerId = 0;
    private int articlesId = 0;

    private List<Folders.DataBean> folders;
    /**
     * Reused for every save. The collect ID and type are set on the collect tap, and the folder ID
     * is set once a folder is picked or created.
     */
    private AddItem addItem = new AddItem();

    /**
     * Stays empty until getDesignerInfo finds a line ID for the designer.
     */
    private String lineId = "";

    @Override
    public void init() {

        binding = ActivityArticleDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        intent = getIntent();
        // Any other action or category leaves the screen with only its inflated layout and no data
        // or click handlers.
        if ("net.fensatro.designer.TransferAction".equals(intent.getAction()) && intent.hasCategory("android.intent.category.DEFAULT")) {
            articlesId = intent.getIntExtra("articleId", 0);
            collectConnect = new CollectConnect(this);
            collectUtil = new CollectUtil(this);

            setData();
        }
    }

    private void setData() {
        // When the intent says the article was opened from a designer, the link to the designer's
        // page is hidden.
        boolean isFromDesigner = intent.getBooleanExtra("isFromDesigner", false);
        if(isFromDesigner) {
            binding.layoutDesigner.setVisibility(View.GONE);
        }else {
            binding.layoutDesigner.setVisibility(View.VISIBLE);
        }

        designerId = intent.getIntExtra("designerId", 0);
        setView();
        // With no designer the contact block is hidden. Otherwise call and message are shown, and
        // the line entry's visibility is decided later by getDesignerInfo.
        if(designerId == 0) {
            binding.layoutDesignerConnection.setVisibility(View.GONE);
        }else {
            binding.layoutCall.setVisibility(View.VISIBLE);
            binding.layoutMessage.setVisibility(View.VISIBLE);
            getDesignerInfo();
        }
    }

    private void setView() {
        // The page URL comes from the WEB_ARTICLE format filled with the article ID.
        String articleUrl = String.format(ConnectInfo.WEB_ARTICLE, articlesId);
        binding.title.setText(intent.getStringExtra("title"));
        setWebView(binding.webview);
        webview.loadUrl(articleUrl);

        binding.back.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.collect.setOnClickListener(this);
        binding.layoutCall.setOnClickListener(this);
        binding.layoutLine.setOnClickListener(this);
        binding.layoutMessage.setOnClickListener(this);
        binding.layoutDesigner.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so subscribe and unsubscribe
        // calls stay balanced across resume cycles.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void onSuccessEvent(Map<String, Object> map) {
        // The "type" entry selects the step, and the "data" entry carries a payload whose class
        // depends on that step.
        int type = (int) map.get("type");
        switch (type) {

            case EventCenter.COLLECT_FOLDERS:
                // Kept in the field because the folder list's item handler indexes into it by the
                // tapped row.
                folders = (List<Folders.DataBean>) map.get("data");
                showFoldersListDialog();
                break;

            case EventCenter.COLLECT_ADD_ITEM:
                collectUtil.showCollectSuccessDialog();
                break;

            // A newly created folder's ID becomes the target, and the item is added to it at once
            // after the add-folder dialog is closed.
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA:
                addFolderDialog.dismiss();
                int folderId = (int) map.get("data");
                addItem.setFolderId(folderId);
                collectConnect.sendAddCollect(addItem);
                break;
            // Both error events carry the message text in "data".
            case EventCenter.COLLECT_FOLDERS_MODIFY_DATA_ERROR:
            case EventCenter.COLLECT_ADD_ITEM_ERROR:
                Toast.makeText(ArticlesDetailActivity.this, (String) map.get("data"), Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.share:
                // Sends the article's share URL as plain text through the system chooser.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(ConnectInfo.WEB_ARTICLE_SHARE, articlesId));
                //创建分享的Dialog
                shareIntent = Intent.createChooser(shareIntent, "Share link!");
                startActivity(shareIntent);
                break;
            case R.id.collect:
                // A memberId of 0 means not logged in. The login result comes back to
                // onActivityResult under request code SEARCH_DETAIL_ARTICLES_LOGIN.
                if(Login.memberId!=0) {
                    // Only the collect ID and type are stored here. The folder ID is filled in
                    // after the folder list arrives and the user picks or creates a folder.
                    addItem.setCollectId(articlesId);
                    addItem.setType(1);
                    collectConnect.getCollectFolders();
                }else {
                    goToActivity(EventCenter.SEARCH_DETAIL_ARTICLES_LOGIN, LoginActivity.class);
                }
                break;
            case R.id.layout_message:
                // The message page URL embeds both the designer ID and the article's share link.
                String imageUrl = String.format(ConnectInfo.WEB_ARTICLE_SHARE, articlesId);
                showDialogWebActivity(String.format(ConnectInfo.WEB_SEND_MESSAGE, designerId, imageUrl));
                break;
            case R.id.layout_call:
                // Goes through the dispatcher, which checks the CALL_PHONE permission before
                // callPhone runs.
                ArticlesDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this);
                break;
            case R.id.layout_line:
                // The click is reported to the server first, and the line is opened only after
                // that call succeeds.
                sendDesignerClick(designerId);
                break;
            case R.id.layout_designer:
                // This local intent shadows the field that holds the launching intent.
                Intent intent = new Intent();
                intent.setClass(this, DesignerDetailActivity.class);
                intent.putExtra("id", designerId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EventCenter.SEARCH_DETAIL_ARTICLES_LOGIN:
                if (resultCode == RESULT_OK) {
                    Toast.makeText(ArticlesDetailActivity.this, R.string.login_success, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to the dispatcher
        ArticlesDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /**
     * Reached only through the dispatcher once CALL_PHONE is granted. It opens a web dialog built
     * from WEB_CALL_PHONE with the designer ID.
     */
    void callPhone() {
        showDialogWebActivity(String.format(ConnectInfo.WEB_CALL_PHONE, designerId));
    }
    /**
     * Continues straight to the system permission request without showing any explanation.
     */
    void showRationaleForCallPhonePermission(PermissionRequest request) {
        request.proceed();
    }
    void showDeniedForCallPhonePermission() {
        Toast.makeText(this, getString(R.string.permission_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog receives a copy of the list, while the item handler reads the field by index i to
     * get the folder ID.
     */
    private void showFoldersListDialog() {
        collectUtil.showFolderListDialog(new ArrayList<>(folders), new View.OnClickListener() {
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

    /**
     * The returned dialog is kept so the COLLECT_FOLDERS_MODIFY_DATA event can dismiss it. The new
     * folder is assigned to the logged-in member.
     */
    private void showAddFolderDialog() {
        addFolderDialog = collectUtil.showAddFolderDialog(new CollectUtil.OnAddFolderListener() {
            @Override
            public void onAddListener(String name, String tag) {
                Folders.DataBean folder = new Folders.DataBean();
                folder.setMCF_Mem(Login.memberId);
                folder.setMCF_Name(name);
                folder.setMCF_Tag(tag);

                collectConnect.sendModifyCollectFoldersData(folder);
            }
        });
    }

    /**
     * The line entry is shown only when the result code is "1" and the line ID is non-empty. A
     * failed request hides the whole contact block.
     */
    private void getDesignerInfo() {
        new SearchConnect(ArticlesDetailActivity.this).getSearchDesignerInfo(designerId, new OnResponseListener<DesignerInfo>() {
            @Override
            public void OnSuccess(DesignerInfo designerInfo) {
                if(designerInfo.getResult().getCode().equals("1")&&!TextUtils.isEmpty(designerInfo.getData().getLineID())) {
                    binding.layoutLine.setVisibility(View.VISIBLE);
                    lineId = designerInfo.getData().getLineID();
                }else {
                    binding.layoutLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void OnFail() {
                binding.layoutDesignerConnection.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Any result code other than "0" counts as success and opens lineId. A code of "0" or a failed
     * request shows the server error toast.
     */
    private void sendDesignerClick(int id) {
        new OtherConnect(ArticlesDetailActivity.this).sendDesignerClick(id, new OnResponseListener<CommonData>() {
            @Override
            public void OnSuccess(CommonData commonData) {
                if(!commonData.getResult().getCode().equals("0")) {
                    sendLine(lineId);
                }else {
                    Toast.makeText(ArticlesDetailActivity.this, getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void OnFail() {
                Toast.makeText(ArticlesDetailActivity.this, getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
        });
    }
}
