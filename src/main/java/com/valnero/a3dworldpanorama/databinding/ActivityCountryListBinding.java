package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCountryListBinding extends ViewDataBinding {
    public final LinearLayout adContainer;
    public final RecyclerView hotRecyclerView;
    public final ImageView ivCountryMenu;
    public final ImageView ivSearch;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected ActivityCountryListBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout adContainer,
            RecyclerView hotRecyclerView,
            ImageView ivCountryMenu,
            ImageView ivSearch,
            RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.hotRecyclerView = hotRecyclerView;
        this.ivCountryMenu = ivCountryMenu;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
