package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityVrListBinding extends ViewDataBinding {
    public final LinearLayout adLinearLayout;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final RecyclerView recyclerview;
    public final SmartRefreshLayout refreshLayout;

    protected ActivityVrListBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout adLinearLayout,
            ImageView ivBack,
            ImageView ivSearch,
            RecyclerView recyclerview,
            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
    }
}
