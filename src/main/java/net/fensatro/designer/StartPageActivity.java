/*
 * Start screen that runs the launch sequence through EventBus results before handing over to the
 * index screen. When online it first fetches the version. A VERSION event either shows a blocking
 * update dialog or fetches the token, a TOKEN event either loads search options or opens the index
 * directly, and a SEARCH_OPTIONS event opens the index with those options. Every result arrives in
 * onSuccessEvent as a map, so the events, not the calls in init, hold the order. Any push data in
 * the launching intent is passed on to the index screen.
 */
package net.fensatro.designer;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.sylezo.complextoolkit.util.checkversion.CheckVersionManager;
import com.sylezo.complextoolkit.util.net.OnNetworkListener;

import java.util.Map;

import net.fensatro.designer.config.search.SearchConnect;
import net.fensatro.designer.config.token.TokenConnect;
import net.fensatro.designer.config.version.VersionConnect;
import net.fensatro.designer.controller.IndexActivity;
import net.fensatro.designer.event.EventCenter;
import net.fensatro.designer.model.member.Login;
import net.fensatro.designer.model.push.Push;
import net.fensatro.designer.model.search.Options;
import net.fensatro.designer.util.BaseActivity;
import net.fensatro.designer.util.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StartPageActivity extends BaseActivity {
    /**
     * Bundle key for a Parcelable Push; getPushIntent writes it and goToIndex reads it.
     */
    private static final String KEY_PUSH = "KEY_PUSH";
    private TokenConnect tokenConnect;
    private VersionConnect versionConnect;
    private CheckVersionManager checkVersionManager;

    private SharedPreferenceUtil sp;

    /**
     * Builds an intent that starts this screen with the Push as a Parcelable, which goToIndex
     * prefers over separate string extras.
     */
    public static Intent getPushIntent(Context context, Push push) {
        Intent intent = new Intent(context, StartPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PUSH, push);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void init() {
        setContentView(R.layout.activity_start_page);
        sp = new SharedPreferenceUtil(this);
        tokenConnect = new TokenConnect(this);
        versionConnect = new VersionConnect(this);
        checkVersionManager = new CheckVersionManager(this);
        // Registered until onDestroy, so a result that arrives while the screen is paused still
        // carries the start on.
        EventBus.getDefault().register(this);

        // isNetwork only tests and shows no toast; when offline, nothing is fetched until the
        // dialog button is pressed.
        if (tokenConnect.networkChecker.isNetwork()) {
            versionConnect.getVersionData();
        } else {
            showNotNetWorkDialog( new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Once a broadcast reports connectivity, this goes straight to fetching the
                    // token, once: the receiver is closed then.
                    tokenConnect.networkChecker.setOnNetworkListener(new OnNetworkListener() {
                        @Override
                        public void setAction() {
                            tokenConnect.networkChecker.closeListener();
                            tokenConnect.getToken();
                        }
                    });
                }
            });
        }

        // Copied into the static Login.memberId on both branches, right after any fetch has been
        // started.
        Login.memberId = sp.getMemberId();
    }

    /**
     * Each map carries an int under "type" that chooses the step, and the payload under "data". A
     * missing "type" fails when the cast unboxes null, and unknown types do nothing.
     */
    @Subscribe
    public void onSuccessEvent(Map<String, Object> map) {
        int type = (int) map.get("type");
        switch (type) {
            case EventCenter.SEARCH_OPTIONS:
                // A null Options payload means loading failed: the user sees a toast and stays on
                // this screen.
                Options options = (Options) map.get("data");
                if (options != null) {
                    goToIndex(options);
                } else {
                    Toast.makeText(
                            this,
                            getString(R.string.load_data_error),
                            Toast.LENGTH_LONG
                    ).show();
                }
                break;
            case EventCenter.TOKEN:
                // The payload must be a non-null Boolean. true loads the search options, whose
                // SEARCH_OPTIONS event then opens the index; false opens the index at once with
                // null options.
                boolean isTokenLoading = (boolean) map.get("data");
                if (isTokenLoading)
                    new SearchConnect(this).getOptionData();
                else
                    goToIndex(null);
                break;
            case EventCenter.VERSION:
                // A null version skips the comparison and moves straight to the token.
                String android_version = (String) map.get("data");
                if (android_version == null)
                    tokenConnect.getToken();
                else {
                    // 伺服器版本較新時才提示更新
                    if (!checkVersionName(android_version))
                        tokenConnect.getToken();
                    else showUpdateDialog();
                }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so no event reaches a destroyed screen.
        EventBus.getDefault().unregister(this);
        // closeListener throws when no listener is registered, for example on the online path or
        // once the network came back, so the exception is swallowed here.
        try {
            tokenConnect.networkChecker
                    .closeListener();
        }catch (Exception e){}
    }

    private void goToIndex(Options options) {
        Push push = null;
        // A Parcelable Push under KEY_PUSH takes priority. Otherwise a Push is built from the
        // "page", "type", "value" and "attachmentId" string extras. With no extras at all, push stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getParcelable(KEY_PUSH) != null)
                push = bundle.getParcelable(KEY_PUSH);
            else {
                // Without a Parcelable Push, missing string extras leave the matching fields null.
                push = new Push();
                push.setPage(bundle.getString("page"));
                push.setType(bundle.getString("type"));
                push.setValue(bundle.getString("value"));
                push.setAttachmentId(bundle.getString("attachmentId"));
            }
        }
        startActivity(IndexActivity.getIndexIntent(this, push, options));
        // finish takes this start screen off the back stack, so Back from the index does not
        // return here.
        finish();
    }

    private boolean checkVersionName(String android_version) {
        // The toolkit's check compares part by part as numbers, so "1.10.0" counts as newer than
        // "1.9.0".
        return checkVersionManager.checkVersionName(android_version);
    }

    private void showUpdateDialog() {
        // Not cancelable and only a positive button, so once it is shown the launch stops here: no
        // token fetch or index follows from this dialog.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.new_apps_message)
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The market: link opens the store app; when no app handles it, the
                            // store's web page is opened instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=net.fensatro.designer")));
                        }
                    }
                }).show();
    }
}
