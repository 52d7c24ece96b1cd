package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySearchAddressBinding extends ViewDataBinding {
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

    protected ActivitySearchAddressBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout a,
            TextView b,
            LinearLayout c,
            EditText d,
            LinearLayout e,
            RecyclerView f,
            SmartRefreshLayout g,
            ImageView h,
            ImageView i,
            RecyclerView k,
            SmartRefreshLayout l,
            TextView m) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
