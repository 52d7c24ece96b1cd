package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
    public final LinearLayout adLinearLayout;
    public final ImageView ivBack;
    public final ImageView ivCloseIntroduce;
    public final ImageView ivIntroduce;
    public final LinearLayout llIntroduce;
    public final LinearLayout llTop;
    public final LinearLayout llWebContainer;
    public final TextView tvIntroduce;
    public final TextView tvMore;
    public final TextView tvTitle;

    protected ActivityWebBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout adLinearLayout,
            ImageView ivBack,
            ImageView ivCloseIntroduce,
            ImageView ivIntroduce,
            LinearLayout llIntroduce,
            LinearLayout llTop,
            LinearLayout llWebContainer,
            TextView tvIntroduce,
            TextView tvMore,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.ivBack = ivBack;
        this.ivCloseIntroduce = ivCloseIntroduce;
        this.ivIntroduce = ivIntroduce;
        this.llIntroduce = llIntroduce;
        this.llTop = llTop;
        this.llWebContainer = llWebContainer;
        this.tvIntroduce = tvIntroduce;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }
}
