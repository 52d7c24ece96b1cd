// Stand-in for AgentWeb: a WebView added to the given parent, set up through the `a` hook and z0 client, named as WebActivity calls it.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams params;
    private final WebViewClient client;
    private final SecurityType security;
    private final a settings;
    private final WebCreator creator = new WebCreator();
    private final BackHandler back = new BackHandler();
    private WebView webView;

    private AgentWeb(c_2 b) {
        activity = b.activity;
        parent = b.parent;
        params = b.params;
        client = b.client;
        security = b.security;
        settings = b.settings != null ? b.settings : new a();
    }

    /** Starts a builder for the activity. */
    public static AgentBuilder s(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator n() {
        return creator;
    }

    public BackHandler m() {
        return back;
    }

    /** Destroys the WebView. */
    public void d() {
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
        settings.g(this);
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

    /** n(): gives the WebView. */
    public final class WebCreator {
        public WebView a() {
            return webView;
        }
    }

    /** m(): back navigation in the WebView. */
    public final class BackHandler {
        /** Goes back in the WebView's history if it can; returns whether it did. */
        public boolean a() {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        }
    }

    /** s(activity): takes the parent. */
    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public ParentBuilder K(ViewGroup parent, ViewGroup.LayoutParams params) {
            return new ParentBuilder(activity, parent, params);
        }
    }

    /** K(parent, params): a() goes on to the common builder. */
    public static final class ParentBuilder {
        private final c_2 next;

        ParentBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
            next = new c_2(activity, parent, params);
        }

        public c_2 a() {
            return next;
        }
    }

    /** Client d(z0), security c(type), settings b(a); a() gives the prepared f. */
    public static final class c_2 {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams params;
        private WebViewClient client;
        private SecurityType security = SecurityType.DEFAULT_CHECK;
        private a settings;

        c_2(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
            this.activity = activity;
            this.parent = parent;
            this.params = params;
        }

        public c_2 d(z0 client) {
            this.client = client;
            return this;
        }

        public c_2 c(SecurityType security) {
            this.security = security == null ? SecurityType.DEFAULT_CHECK : security;
            return this;
        }

        public c_2 b(a settings) {
            this.settings = settings;
            return this;
        }

        public f a() {
            return new f(new AgentWeb(this));
        }
    }

    /** b() creates the WebView in its parent; a(url) loads the url and gives the AgentWeb. */
    public static final class f {
        private final AgentWeb agentWeb;
        private boolean ready;

        f(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public f b() {
            if (!ready) {
                agentWeb.create();
                ready = true;
            }
            return this;
        }

        public AgentWeb a(String url) {
            b();
            if (!TextUtils.isEmpty(url)) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
