/*
 * Binds the all-countries list screen: ad container, search icon, list and refresh layout. Each is
 * resolved once by findViewById on the root view.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCountryAllListBinding extends SimpleBinding {
    public final LinearLayout adContainer;
    public final ImageView ivSearch;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected ActivityCountryAllListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The fields are final and set only here, so a view swapped into the layout later is not
        // picked up by this binding.
        adContainer = root.findViewById(R.id.adContainer);
        ivSearch = root.findViewById(R.id.ivSearch);
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
    }
}
