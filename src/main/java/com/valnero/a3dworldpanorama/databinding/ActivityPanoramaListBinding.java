package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPanoramaListBinding extends ViewDataBinding {
    public final LinearLayout adContainer;
    public final ImageView ivSearch;
    public final LinearLayout llSelectChina;
    public final LinearLayout llSelectWorld;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvPanorama;
    public final TextView tvOptionType;
    public final TextView tvSelectedType;
    public final TextView tvTypeTitle;
    public final View worldOptionDivider;

    protected ActivityPanoramaListBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout adContainer,
            ImageView ivSearch,
            LinearLayout llSelectChina,
            LinearLayout llSelectWorld,
            SmartRefreshLayout refreshLayout,
            RecyclerView rvPanorama,
            TextView tvOptionType,
            TextView tvSelectedType,
            TextView tvTypeTitle,
            View worldOptionDivider) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.ivSearch = ivSearch;
        this.llSelectChina = llSelectChina;
        this.llSelectWorld = llSelectWorld;
        this.refreshLayout = refreshLayout;
        this.rvPanorama = rvPanorama;
        this.tvOptionType = tvOptionType;
        this.tvSelectedType = tvSelectedType;
        this.tvTypeTitle = tvTypeTitle;
        this.worldOptionDivider = worldOptionDivider;
    }
}
