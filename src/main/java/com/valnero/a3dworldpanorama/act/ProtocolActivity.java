/*
 * Shows one legal document in a WebView, chosen by the integer "type" extra: 1, 2 and 4 each
 * select a titled page, and any other value selects a combined page. Types 1 and the default load
 * bundled asset files. Types 2 and 4 load remote pages whose query string carries the app name and
 * the COMPANY_NAME and KEFU_QQ metadata values. The same three values are offered to page scripts
 * through an AppInfoBridge registered under the name DuanZiObject.
 */
package com.valnero.a3dworldpanorama.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.bean.LollipopFixedWebView;
import com.valnero.a3dworldpanorama.databinding.ActivityProtocolBinding;
import com.valnero.net.net.util.PublicUtil;

public class ProtocolActivity extends BaseActivity<ActivityProtocolBinding> {

    // 页面类型。1、用户协议。2、隐私政策。4、会员服务协议。其他、用户协议和隐私政策。
    private int pageType = 1;

    /**
     * Started with startActivity, not for a result. initView reads the value back under the key
     * "type".
     */
    public static void start(Context context, int pageType) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra("type", pageType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_protocol;
    }

    private void setTitleText(String title) {
        binding.tvTitle.setText(title);
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // A missing extra falls back to 1, the same as the field's default.
            pageType = getIntent().getIntExtra("type", 1);
        }
        LollipopFixedWebView webView = findViewById(R.id.webView);
        // The bridge is added before any loadUrl call, so the first page loaded can already reach
        // it.
        webView.addJavascriptInterface(new AppInfoBridge(this, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ")), "DuanZiObject");

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for page scripts to call the bridge getters.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Removes these three named interfaces from the WebView, so page scripts cannot reach them
        // under those names.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // Any value other than 1, 2 or 4 takes the final branch. For example, type 3 or 0 shows
        // the combined page.
        if (pageType == 1) {
            setTitleText("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (pageType == 2) {
            setTitleText("隐私政策");
            // String.format inserts the three values as they are, without URL encoding.
            webView.loadUrl(String.format("http://privacy.example/earthdq.html?n=%s&gs=%s&qq=%s", PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ")));
        } else if (pageType == 4) {
            setTitleText("会员服务协议");
            webView.loadUrl(String.format("http://privacy.example/vip_agreement.html?n=%s&gs=%s&qq=%s", PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ")));
        } else {
            setTitleText("用户协议和隐私政策");
            webView.loadUrl("file:///android_asset/user_agreement_and_privacy.html");
        }
    }

    public static class AppInfoBridge {

        private final String appName;

        private final String kefuQq;
        private final String company;

        /**
         * The argument order is name, company, then QQ, matching the call in initView.
         */
        public AppInfoBridge(Context context, String appName, String company, String
                                     kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        /**
         * 应用名。
         */
        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        /**
         * 公司名。
         */
        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        /**
         * 客服 QQ
         */
        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }
}
