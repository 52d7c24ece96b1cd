// Stand-in for AgentWeb's settings object `a`: g(AgentWeb) is the hook that configures the WebView's settings.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class a {
    private WebSettings settings;

    public a() {
    }

    /** Called once the WebView exists; the default takes it with c(). */
    protected void g(AgentWeb agentWeb) {
        c(agentWeb.n().a());
    }

    /** Takes the WebView's settings, with JavaScript and DOM storage on. */
    protected a c(WebView webView) {
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return this;
    }

    protected WebSettings d() {
        return settings;
    }
}
