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
    public final LinearLayout a;
    public final TextView b;
    public final LinearLayout c;
    public final EditText d;
    public final LinearLayout e;
    public final RecyclerView f;
    public final SmartRefreshLayout g;
    public final ImageView h;
    public final ImageView i;
    public final RecyclerView k;
    public final SmartRefreshLayout l;
    public final TextView m;

    protected ActivitySearchAddressBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        a = root.findViewById(R.id.adLinearLayout);
        b = root.findViewById(R.id.btn_search);
        c = root.findViewById(R.id.llResult);
        d = root.findViewById(R.id.etSearch);
        e = root.findViewById(R.id.llHometown);
        f = root.findViewById(R.id.hometownRecyclerview);
        g = root.findViewById(R.id.hometownRefreshLayout);
        h = root.findViewById(R.id.ivBack);
        i = root.findViewById(R.id.iv_clear);
        k = root.findViewById(R.id.resultRecyclerView);
        l = root.findViewById(R.id.resultRefreshLayout);
        m = root.findViewById(R.id.tvChange);
    }
}
