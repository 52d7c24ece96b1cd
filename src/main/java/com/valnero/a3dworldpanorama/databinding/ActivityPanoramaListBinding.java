/*
 * Binds the panorama list screen: search icon, China and world option rows, three type labels, the
 * list with its refresh layout, and the ad container. Each is found by id when the binding is
 * constructed.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPanoramaListBinding extends SimpleBinding {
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

    protected ActivityPanoramaListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        adContainer = root.findViewById(R.id.adContainer);
        ivSearch = root.findViewById(R.id.ivSearch);
        // Both option rows must be LinearLayouts in the layout, or the cast here fails at
        // construction.
        llSelectChina = root.findViewById(R.id.llSelectChina);
        llSelectWorld = root.findViewById(R.id.llSelectWorld);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        rvPanorama = root.findViewById(R.id.rvPanorama);
        tvOptionType = root.findViewById(R.id.tvOptionType);
        tvSelectedType = root.findViewById(R.id.tvSelectedType);
        tvTypeTitle = root.findViewById(R.id.tvTypeTitle);
        // worldOptionDivider is kept as a plain View, so any view type at that id is accepted.
        worldOptionDivider = root.findViewById(R.id.worldOptionDivider);
    }
}
