package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchPanoramaBinding extends ViewDataBinding {
    public final LinearLayout adLinearLayout;
    public final FrameLayout btnSearch;
    public final EditText etSearch;
    public final LinearLayout hometownLayout;
    public final RecyclerView hometownRecyclerview;
    public final SmartRefreshLayout hometownRefreshLayout;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final LinearLayout llEmpty;
    public final TextView tvSearchText;

    protected ActivitySearchPanoramaBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout adLinearLayout,
            FrameLayout btnSearch,
            EditText etSearch,
            LinearLayout hometownLayout,
            RecyclerView hometownRecyclerview,
            SmartRefreshLayout hometownRefreshLayout,
            ImageView ivBack,
            ImageView ivClear,
            LinearLayout llEmpty,
            TextView tvSearchText) {
        super(bindingComponent, root, localFieldCount);
        this.adLinearLayout = adLinearLayout;
        this.btnSearch = btnSearch;
        this.etSearch = etSearch;
        this.hometownLayout = hometownLayout;
        this.hometownRecyclerview = hometownRecyclerview;
        this.hometownRefreshLayout = hometownRefreshLayout;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.llEmpty = llEmpty;
        this.tvSearchText = tvSearchText;
    }
}
