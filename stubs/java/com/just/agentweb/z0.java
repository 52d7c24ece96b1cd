// Stand-in for AgentWeb's z0 (its WebViewClient base): the app overrides it and calls super.
package com.just.agentweb;

import android.webkit.WebViewClient;

public class z0 extends WebViewClient {
}
