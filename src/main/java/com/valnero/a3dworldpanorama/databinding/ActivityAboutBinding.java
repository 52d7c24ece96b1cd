package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivIcon;
    public final TextView tvAppName;
    public final TextView tvVersion;

    protected ActivityAboutBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivBack,
            ImageView ivIcon,
            TextView tvAppName,
            TextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.tvAppName = tvAppName;
        this.tvVersion = tvVersion;
    }
}
