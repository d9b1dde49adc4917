/*
 * Base for activities that show a WebView. setWebView applies the settings, sends link clicks
 * through its own client and takes key events so Back steps through page history. tel: links start
 * a phone call. Once a YouTube resource has loaded, the WebView is paused along with the activity.
 */
package net.fensatro.designer.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class BaseWebViewActivity extends BaseActivity implements View.OnKeyListener {
    protected WebView webview;
    /**
     * Set when a loaded resource URL contains youtube.com; read and cleared in onPause.
     */
    private boolean mShouldPause = false;

    /**
     * Must be called before the activity pauses, since onPause uses the stored webview when the
     * flag is set.
     */
    protected void setWebView(WebView webview) {
        this.webview = webview;

        WebSettings webSettings = webview.getSettings();
        // Overview mode with a wide viewport fits the page to the screen width. Pinch zoom stays
        // on while the zoom buttons are hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages may not load any HTTP resource; the setting exists only from Android
            // 5.0.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webview.setWebViewClient(webViewClient);
        webview.removeJavascriptInterface(null);

        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setOnKeyListener(this);
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Matches any resource URL containing this text, including embedded players.
            if (url.contains("youtube.com"))
                mShouldPause = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true below means the WebView never follows a link by itself. tel: links go
            // to the call intent and all others are loaded here.
            if (url.startsWith("tel:"))
                goCallWebPhone(url);
            else
                view.loadUrl(url);

            return true;
        }
    };

    /* **************************************************
    Behavior：goCallWebPhone
    ************************************************** */
    private void goCallWebPhone(String phone) {
        // ACTION_CALL dials at once without showing the dialer and requires the CALL_PHONE
        // permission.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(phone)));
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mShouldPause)
            webview.onPause();
        // Reset on every pause, so a later pause pauses the WebView only if a YouTube resource
        // loads again.
        mShouldPause = false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // setWebView registers this listener on the WebView, so v is expected to be that view.
        WebView tmpWebView = (WebView) v;

        // Back steps through page history first, once per press (on key down). Returning false
        // lets the activity handle Back once no history is left.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN && tmpWebView.canGoBack()) {
                    tmpWebView.goBack();

                    return true;
                }

                break;
        }

        return false;
    }
}
