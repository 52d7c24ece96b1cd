/*
 * Binds the web screen's back icon, title text and web view by id. The field is typed WebView, so
 * any WebView subclass placed at that id fits the cast.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfjrearth.earthdqjjdt.R;

public abstract class ActivityGoogleStreetBinding extends SimpleBinding {
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final WebView webView;

    protected ActivityGoogleStreetBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
    }
}
