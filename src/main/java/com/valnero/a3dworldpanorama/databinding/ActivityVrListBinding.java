/*
 * Finds five views by id in one root: adLinearLayout, back and search ImageViews, a RecyclerView
 * and a SmartRefreshLayout, all kept as public final fields.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityVrListBinding extends SimpleBinding {
    public final LinearLayout adLinearLayout;
    public final ImageView ivBack;
    public final ImageView ivSearch;
    public final RecyclerView recyclerview;
    public final SmartRefreshLayout refreshLayout;

    protected ActivityVrListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
        ivBack = root.findViewById(R.id.ivBack);
        ivSearch = root.findViewById(R.id.ivSearch);
        // recyclerview and refreshLayout are plain references; adapter, layout manager and refresh
        // listeners are not set here and must come from the caller.
        recyclerview = root.findViewById(R.id.recyclerview);
        refreshLayout = root.findViewById(R.id.refreshLayout);
    }
}
