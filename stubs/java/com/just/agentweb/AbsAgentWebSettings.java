// Stand-in for AgentWeb's AbsAgentWebSettings: bindAgentWebSupport(AgentWeb) is the hook that configures the WebView's settings.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class AbsAgentWebSettings {
    private WebSettings settings;

    public AbsAgentWebSettings() {
    }

    /** Called once the WebView exists; the default takes it with toSetting(). */
    protected void bindAgentWebSupport(AgentWeb agentWeb) {
        toSetting(agentWeb.getWebCreator().getWebView());
    }

    /** Takes the WebView's settings, with JavaScript and DOM storage on. */
    protected AbsAgentWebSettings toSetting(WebView webView) {
        settings = webView.getSettings();
        // Only these two, unlike AgentWeb's fuller defaults.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return this;
    }

    protected WebSettings getWebSettings() {
        return settings;
    }
}
