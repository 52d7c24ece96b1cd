// Stand-in for AgentWeb: a WebView added to the given parent, set up through its settings hook and client, named as WebActivity calls it.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams params;
    private final WebViewClient client;
    private final SecurityType security;
    private final AbsAgentWebSettings settings;
    private final WebCreator creator = new WebCreator();
    private final BackHandler back = new BackHandler();
    private WebView webView;

    private AgentWeb(CommonBuilder b) {
        activity = b.activity;
        parent = b.parent;
        params = b.params;
        client = b.client;
        security = b.security;
        settings = b.settings != null ? b.settings : new AbsAgentWebSettings();
    }

    /** Starts a builder for the activity. */
    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return creator;
    }

    public BackHandler getIEventHandler() {
        return back;
    }

    /** Destroys the WebView. */
    public void destroy() {
        if (webView == null) return;
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        webView = null;
    }

    private void create() {
        webView = new WebView(activity);
        if (params != null) parent.addView(webView, params);
        else parent.addView(webView);
        settings.bindAgentWebSupport(this);
        if (security == SecurityType.STRICT_CHECK) {
            WebSettings s = webView.getSettings();
            s.setAllowFileAccessFromFileURLs(false);
            s.setAllowUniversalAccessFromFileURLs(false);
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        if (client != null) webView.setWebViewClient(client);
    }

    /** getWebCreator(): gives the WebView. */
    public final class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    /** getIEventHandler(): back navigation in the WebView. */
    public final class BackHandler {
        /** Goes back in the WebView's history if it can; returns whether it did. */
        public boolean back() {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        }
    }

    /** with(activity): takes the parent. */
    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return new IndicatorBuilder(activity, parent, params);
        }
    }

    /** setAgentWebParent(parent, params): useDefaultIndicator() goes on to the common builder. */
    public static final class IndicatorBuilder {
        private final CommonBuilder next;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
            next = new CommonBuilder(activity, parent, params);
        }

        /**
         * Adds no progress bar, unlike AgentWeb, whose default indicator shows page load progress
         * above the WebView.
         */
        public CommonBuilder useDefaultIndicator() {
            return next;
        }
    }

    /** Client, security type and settings; createAgentWeb() gives the PreAgentWeb. */
    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams params;
        private WebViewClient client;
        private SecurityType security = SecurityType.DEFAULT_CHECK;
        private AbsAgentWebSettings settings;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
            this.activity = activity;
            this.parent = parent;
            this.params = params;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType security) {
            this.security = security == null ? SecurityType.DEFAULT_CHECK : security;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** ready() creates the WebView in its parent; go(url) loads the url and gives the AgentWeb. */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                agentWeb.create();
                ready = true;
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (!TextUtils.isEmpty(url)) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
