/*
 * Finds a top LinearLayout, a title TextView and a LollipopFixedWebView by id and keeps them as
 * public final fields.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.bean.LollipopFixedWebView;

public abstract class ActivityProtocolBinding extends SimpleBinding {
    public final LinearLayout llTop;
    public final TextView tvTitle;
    public final LollipopFixedWebView webView;

    protected ActivityProtocolBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        llTop = root.findViewById(R.id.llTop);
        tvTitle = root.findViewById(R.id.tvTitle);
        // The view under R.id.webView must be a LollipopFixedWebView, or this typed assignment
        // fails with ClassCastException.
        webView = root.findViewById(R.id.webView);
    }
}
