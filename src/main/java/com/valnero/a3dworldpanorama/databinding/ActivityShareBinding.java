package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityShareBinding extends ViewDataBinding {
    public final LinearLayout adLinearLayout;
    public final Button btShare;
    public final ImageView shareImage;

    protected ActivityShareBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout adLinearLayout,
            Button btShare,
            ImageView shareImage) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.btShare = btShare;
        this.shareImage = shareImage;
    }
}
