package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityGoogleStreetBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final WebView webView;

    protected ActivityGoogleStreetBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivBack,
            TextView tvTitle,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }
}
