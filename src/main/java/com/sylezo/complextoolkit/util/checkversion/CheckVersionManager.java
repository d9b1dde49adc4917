/*
 * Checks whether a newer build of the app exists and, if so, shows a dialog whose positive button
 * opens the store or a download link. checkGooglePlay waits for the NetworkChecker callback, then
 * fetches a store page over HttpLoader's https client and reads a version name from it.
 * checkCustomUrl fetches JSON through HttpControl and compares an integer version with the
 * installed versionCode. Both paths end in getVersionFinish, which calls onLatestListener or shows
 * the reused dialog. setUpdate acts on isGooglePlay and downloadUrl as the last check left them,
 * so options and button texts should be set before a result arrives.
 */
package com.sylezo.complextoolkit.util.checkversion;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.TextHttpResponseHandler;
import com.sylezo.complextoolkit.http.HttpControl;
import com.sylezo.complextoolkit.http.HttpMode;
import com.sylezo.complextoolkit.http.JsonHandler;
import com.sylezo.complextoolkit.http.NetworkMode;
import com.sylezo.complextoolkit.util.HttpLoader;
import com.sylezo.complextoolkit.util.customdialog.CustomDialog;
import com.sylezo.complextoolkit.util.customdialog.CustomDialogListener;
import com.sylezo.complextoolkit.util.loadingdialog.LoadingDialogManager;
import com.sylezo.complextoolkit.util.net.NetworkChecker;
import com.sylezo.complextoolkit.util.net.OnNetworkListener;

import cz.msebera.android.httpclient.Header;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class CheckVersionManager extends CheckVersionUtil {

    private Context context;
    private LoadingDialogManager loadingDialogManager;
    private NetworkChecker checker;

    /**
     * Result of the last check; inside getVersionFinish the parameter of the same name is used
     * instead.
     */
    private boolean isUpdate;
    private String versionName = "";
    private String downloadUrl;
    public HttpControl httpControl;
    public CustomDialog dialog;
    /**
     * Set by each check method and read only when the update button is pressed, so a later check
     * of the other kind changes where an earlier dialog's button leads.
     */
    private boolean isGooglePlay = false;
    /**
     * True by default, which shows only the update button.
     */
    private boolean isForceUpdate = true;
    private String strPositive = "更新";
    private String strNegative = "不更新";


    public CheckVersionManager(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        checker = NetworkChecker.getInstance(context);
        httpControl = new HttpControl(context);
        httpControl.setNetworkMode(NetworkMode.LISTENER);
        loadingDialogManager = new LoadingDialogManager(context);
        // One dialog serves every check; each result re-sets its buttons before showing it.
        dialog = new CustomDialog(context)
                .setTitle("更新")
                .setMessage("有新的應用程式可以更新");
    }


    /**
     * Nothing is fetched here; the loading dialog and the request start inside the checker's
     * setAction callback.
     */
    public void checkGooglePlay(final String url, final CheckUpdateActionListener listener) {
        isGooglePlay = true;
        checker.setOnNetworkListener(new OnNetworkListener() {
            @Override
            public void setAction() {
                getGooglePlayVersion(url, listener);
            }
        });
    }

    /**
     * With no downloadUrl, the link is taken from the JSON's "url" key.
     */
    public void checkCustomUrl(String url, CheckUpdateActionListener listener) {
        isGooglePlay = false;
        getCustomVersion(url, null, listener);
    }

    public void checkCustomUrl(String url, String downloadUrl, CheckUpdateActionListener listener) {
        isGooglePlay = false;
        getCustomVersion(url, downloadUrl, listener);
    }

    public void setForceUpdate(boolean force) {
        isForceUpdate = force;
    }

    public LoadingDialogManager getLoadingDialogManager() {
        return loadingDialogManager;
    }

    private void getGooglePlayVersion(String url, final CheckUpdateActionListener listener) {
        // Dismissed again in both onFailure and onSuccess.
        loadingDialogManager.show();
        HttpLoader.httpsGet(url, null, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                loadingDialogManager.dismiss();
                // A failed request shows a toast and is reported as up to date, as the custom check
                // does.
                checker.closeListener();
                Toast.makeText(context, "讀取失敗", Toast.LENGTH_LONG).show();
                getVersionFinish(false, listener);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                versionName = "";
                // Captures digits and dots after the key and any non-word characters, so
                // "softwareVersion": "2.3.1" yields 2.3.1.
                Pattern verPat = Pattern.compile("\"softwareVersion\"\\W*([\\d\\.]+)");
                Matcher m = verPat.matcher(responseString);
                if (m.find()) {
                    Log.i("ids", "ver.: " + m.group(1));
                    versionName = m.group(1);
                    isUpdate = checkVersionName(versionName);
                    getVersionFinish(isUpdate, listener);
                } else {
                    // Fall back to scraping the "Current Version" entry from the store page
                    Document doc = Jsoup.parse(responseString);
                    // Each block pairs a label div with value spans; the first span with no nested
                    // div holds the plain version text.
                    Elements blocks = doc.select("div.hAyfc");
                    for (int i = 0; i < blocks.size(); i++) {
                        Elements label = blocks.get(i).select("div.BgcNfc");
                        String result = label.html();
                        if (result.equals("Current Version")) {
                            // Re-parsing the block's html limits the span search to this block.
                            Document blockDoc = Jsoup.parse(blocks.get(i).html());
                            Elements values = blockDoc.select("span.htlgb");
                            for (int j = 0; j < values.size(); j++) {
                                String str = values.get(j).html();
                                if (!str.contains("div")) {
                                    Log.i("ids", "ver.: " + str);
                                    versionName = str.trim();
                                    isUpdate = checkVersionName(versionName);
                                    getVersionFinish(isUpdate, listener);
                                    break;
                                }
                            }
                        }
                    }
                    // versionName is cleared at each answer, so this shows whenever this page has
                    // none.
                    if (versionName.isEmpty()) {
                        // No listener method runs on this path; only the toast shows.
                        Log.e(getClass().getSimpleName(), "not find");
                        Toast.makeText(context, "未搜尋到VersionName", Toast.LENGTH_LONG).show();
                    }
                }
                // Runs after either branch, releasing the network listener and the loading dialog
                // even when no version was found.
                checker.closeListener();
                loadingDialogManager.dismiss();
            }
        });
    }

    private void getCustomVersion(String url, final String downloadUrl, final CheckUpdateActionListener listener) {
        // Clears the cookies PersistentCookieStore has saved for this app before the check request
        // is made.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        myCookieStore.clear();
        if (url.contains("Https") || url.contains("https")) {
            httpControl.setHttpMode(HttpMode.HTTPS_GET);
        } else {
            httpControl.setHttpMode(HttpMode.GET);
        }
        httpControl.connect(url, null, new JsonHandler() {
            @Override
            public void onSuccessForObject(int statusCode, Header[] headers, JSONObject jsonObject) {
                try {
                    // Expects an integer "version", compared against the installed versionCode. A
                    // missing or wrongly typed key is reported as up to date, as a failure is.
                    isUpdate = checkVersionCode(jsonObject.getInt("version"));
                    // An explicit downloadUrl wins over the JSON. Without one, a missing "url" key
                    // throws and the check is reported as up to date.
                    if (downloadUrl == null) {
                        CheckVersionManager.this.downloadUrl = jsonObject.getString("url");
                    } else {
                        CheckVersionManager.this.downloadUrl = downloadUrl;
                    }
                    getVersionFinish(isUpdate, listener);
                } catch (JSONException e) {
                    e.printStackTrace();
                    getVersionFinish(false, listener);
                }
            }

            @Override
            public void onFailForObject(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // After the parent handler runs, a failed request counts as up to date.
                super.onFailForObject(statusCode, headers, throwable, errorResponse);
                getVersionFinish(false, listener);
            }
        });
    }

    /**
     * False goes straight to onLatestListener without showing a dialog.
     */
    private void getVersionFinish(boolean isUpdate, final CheckUpdateActionListener listener) {
        if (isUpdate) {
            if (isForceUpdate) {
                dialog.setPositive(strPositive, new CustomDialogListener() {
                    @Override
                    public void onClickListener() {
                        setUpdate();
                    }
                }).showDialog();
            } else {
                // The negative button calls onCancelListener, which CheckUpdateActionListener
                // forwards to onLatestListener unless a subclass overrides it.
                dialog.setPositive(strPositive, new CustomDialogListener() {
                    @Override
                    public void onClickListener() {
                        setUpdate();
                    }
                }).setNegative(strNegative, new CustomDialogListener() {
                    @Override
                    public void onClickListener() {
                        listener.onCancelListener();
                    }
                }).showDialog();
            }
        } else {
            listener.onLatestListener();
        }
    }

    /**
     * Read when the dialog is built, so a change applies to dialogs shown afterwards.
     */
    public CheckVersionManager setDialogPositiveText(String str) {
        strPositive = str;
        return this;
    }

    public CheckVersionManager setDialogNegativeText(String str) {
        strNegative = str;
        return this;
    }

    private void setUpdate() {
        if (isGooglePlay) {
            try {
                // Tries the store app's market URI first and falls back to the web store page when
                // no activity handles it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        } else {
            // Uses the link saved by the last custom check, either the explicit one or the JSON's
            // "url".
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        }
    }
}
