package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCountryDetailListBinding extends ViewDataBinding {
    public final LinearLayout adContainer;
    public final ImageView ivSearch;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvDiscover;
    public final TextView tvTitle;

    protected ActivityCountryDetailListBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout adContainer,
            ImageView ivSearch,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout,
            TextView tvDiscover,
            TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvDiscover = tvDiscover;
        this.tvTitle = tvTitle;
    }
}
