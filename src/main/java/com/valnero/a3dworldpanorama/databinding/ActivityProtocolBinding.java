package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valnero.a3dworldpanorama.bean.LollipopFixedWebView;

public abstract class ActivityProtocolBinding extends ViewDataBinding {
    public final LinearLayout a;
    public final TextView b;
    public final LollipopFixedWebView c;

    protected ActivityProtocolBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout a,
            TextView b,
            LollipopFixedWebView c) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
