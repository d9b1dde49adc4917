/*
 * Shows a web page in a window sized to 90% of the screen. It loads the "website" extra under the
 * same TransferAction action and default category check as WebViewActivity; the close button
 * finishes it.
 */
package net.fensatro.designer.controller;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.webkit.URLUtil;

import net.fensatro.designer.R;
import net.fensatro.designer.databinding.ActivityWebViewDialogBinding;
import net.fensatro.designer.util.BaseWebViewActivity;

public class WebViewDialogActivity extends BaseWebViewActivity implements View.OnClickListener {

    @Override
    public void init() {
        // Portrait is forced only below API 26 (Android 8.0); from that version on, no orientation
        // is requested here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        ActivityWebViewDialogBinding binding = ActivityWebViewDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setDialogView();

        Intent intent = getIntent();
        if ("net.fensatro.designer.TransferAction".equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_DEFAULT)) {

            String url = intent.getStringExtra("website");
            setWebView(binding.webview);
            if (URLUtil.isNetworkUrl(url)) {
                webview.loadUrl(url);
            }
        }

        binding.close.setOnClickListener(this);
    }

    private void setDialogView() {
        // On a 1080x1920 screen the window becomes 972x1728; the cast drops any fraction.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.9);
        getWindow().setLayout(width, height);
    }

    @Override
    public void onClick(View view) {
        // Only the close view is matched, so any other view given this listener does nothing.
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
        }
    }
}
