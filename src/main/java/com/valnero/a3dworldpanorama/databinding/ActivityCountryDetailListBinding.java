/*
 * Binds the country detail list screen. It holds the same four views as the all-countries binding
 * plus two text views, tvDiscover and tvTitle.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCountryDetailListBinding extends SimpleBinding {
    public final LinearLayout adContainer;
    public final ImageView ivSearch;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvDiscover;
    public final TextView tvTitle;

    protected ActivityCountryDetailListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup runs once against root. An id that the inflated layout lacks leaves its
        // field null, and later use of that field then throws.
        adContainer = root.findViewById(R.id.adContainer);
        ivSearch = root.findViewById(R.id.ivSearch);
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        tvDiscover = root.findViewById(R.id.tvDiscover);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
