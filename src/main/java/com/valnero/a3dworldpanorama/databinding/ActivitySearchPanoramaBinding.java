/*
 * Finds ten views by id in one root and keeps them as public final fields: the search EditText, a
 * FrameLayout btnSearch, back and clear icons, a hometown LinearLayout with its SmartRefreshLayout
 * and RecyclerView, an llEmpty container and a search-text TextView.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchPanoramaBinding extends SimpleBinding {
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

    protected ActivitySearchPanoramaBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
        // btnSearch is a FrameLayout under R.id.btn_search, so only View-level calls such as click
        // listeners apply to it, not Button methods.
        btnSearch = root.findViewById(R.id.btn_search);
        etSearch = root.findViewById(R.id.etSearch);
        hometownLayout = root.findViewById(R.id.hometownLayout);
        hometownRecyclerview = root.findViewById(R.id.hometownRecyclerview);
        hometownRefreshLayout = root.findViewById(R.id.hometownRefreshLayout);
        ivBack = root.findViewById(R.id.ivBack);
        ivClear = root.findViewById(R.id.iv_clear);
        // adLinearLayout and llEmpty are plain LinearLayouts; nothing here sets their content or
        // visibility.
        llEmpty = root.findViewById(R.id.llEmpty);
        tvSearchText = root.findViewById(R.id.tvSearchText);
    }
}
