// Stand-in for AgentWeb's WebViewClient (its WebViewClient base): the app overrides it and calls super.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
