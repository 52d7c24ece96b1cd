package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFirstBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final FrameLayout splashContainer;
    public final TextView tvAppName;

    protected ActivityFirstBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivIcon,
            FrameLayout splashContainer,
            TextView tvAppName) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.splashContainer = splashContainer;
        this.tvAppName = tvAppName;
    }
}
