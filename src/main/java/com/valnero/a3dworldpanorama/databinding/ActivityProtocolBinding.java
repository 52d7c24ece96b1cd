package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.bean.LollipopFixedWebView;

public abstract class ActivityProtocolBinding extends SimpleBinding {
    public final LinearLayout a;
    public final TextView b;
    public final LollipopFixedWebView c;

    protected ActivityProtocolBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        a = root.findViewById(R.id.llTop);
        b = root.findViewById(R.id.tvTitle);
        c = root.findViewById(R.id.webView);
    }
}
