/*
 * Hosts a web page in the bound WebView. start() passes a URL and title as extras. initView() sets
 * the title, enables JavaScript, DOM storage and wide-viewport scaling, then loads the URL. Back
 * presses walk the page history before closing the screen.
 */
package com.valnero.a3dworldpanorama.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.databinding.ActivityGoogleStreetBinding;

public class GoogleStreetActivity extends BaseActivity<ActivityGoogleStreetBinding> {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, GoogleStreetActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_google_street;
    }

    @Override
    public void initView() {
        super.initView();
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // With a WebViewClient attached, link navigation stays inside this WebView instead of
        // being handed to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A null or empty URL leaves the view blank.
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press steps one page back while history exists. Only at the first page does
        // the activity close.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }
}
