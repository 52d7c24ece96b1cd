/*
 * Finds twelve views by id in one root and keeps them as public final fields. Besides the search
 * EditText and the back, clear and change controls, it holds two SmartRefreshLayout and
 * RecyclerView pairs, one named hometown and one result, each with a LinearLayout named after it.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchAddressBinding extends SimpleBinding {
    public final LinearLayout adLinearLayout;
    public final TextView btnSearch;
    public final LinearLayout llResult;
    public final EditText etSearch;
    public final LinearLayout llHometown;
    public final RecyclerView hometownRecyclerview;
    public final SmartRefreshLayout hometownRefreshLayout;
    public final ImageView ivBack;
    public final ImageView ivClear;
    public final RecyclerView resultRecyclerView;
    public final SmartRefreshLayout resultRefreshLayout;
    public final TextView tvChange;

    protected ActivitySearchAddressBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
        // btnSearch is a TextView, not a Button, and its id is spelled R.id.btn_search.
        btnSearch = root.findViewById(R.id.btn_search);
        llResult = root.findViewById(R.id.llResult);
        etSearch = root.findViewById(R.id.etSearch);
        llHometown = root.findViewById(R.id.llHometown);
        hometownRecyclerview = root.findViewById(R.id.hometownRecyclerview);
        hometownRefreshLayout = root.findViewById(R.id.hometownRefreshLayout);
        ivBack = root.findViewById(R.id.ivBack);
        // The field ivClear reads R.id.iv_clear; the id and field spellings differ, so look for
        // the id form when editing the layout.
        ivClear = root.findViewById(R.id.iv_clear);
        resultRecyclerView = root.findViewById(R.id.resultRecyclerView);
        resultRefreshLayout = root.findViewById(R.id.resultRefreshLayout);
        tvChange = root.findViewById(R.id.tvChange);
    }
}
