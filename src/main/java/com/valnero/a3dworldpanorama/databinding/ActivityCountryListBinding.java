/*
 * Binds the country list screen, which carries two lists, hotRecyclerView and recyclerView. It
 * also holds a country-menu icon, a search icon, an ad container and a refresh layout.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCountryListBinding extends SimpleBinding {
    public final LinearLayout adContainer;
    public final RecyclerView hotRecyclerView;
    public final ImageView ivCountryMenu;
    public final ImageView ivSearch;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    protected ActivityCountryListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        adContainer = root.findViewById(R.id.adContainer);
        // The two lists are found under separate ids. Each field is final and set once, so the two
        // can never end up pointing at the same view unless the layout reuses an id.
        hotRecyclerView = root.findViewById(R.id.hotRecyclerView);
        ivCountryMenu = root.findViewById(R.id.ivCountryMenu);
        ivSearch = root.findViewById(R.id.ivSearch);
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
    }
}
