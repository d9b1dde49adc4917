/*
 * Shows a web page full-screen under a title bar. It loads the "website" extra and shows the
 * "title" extra only when started with the TransferAction action and the default category; the
 * back button closes it.
 */
package net.fensatro.designer.controller;

import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;

import net.fensatro.designer.databinding.ActivityWebViewBinding;
import net.fensatro.designer.util.BaseWebViewActivity;

public class WebViewActivity extends BaseWebViewActivity implements View.OnClickListener {

    @Override
    public void init() {
        ActivityWebViewBinding binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if ("net.fensatro.designer.TransferAction".equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_DEFAULT)) {
            String title = intent.getStringExtra("title");
            binding.title.setText(title);

            String url = intent.getStringExtra("website");
            setWebView(binding.webview);
            // Only http and https URLs are loaded; anything else, including a missing extra,
            // leaves the web view blank.
            if (URLUtil.isNetworkUrl(url)) {
                webview.loadUrl(url);
            }

        }

        binding.back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
