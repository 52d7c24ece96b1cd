package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class ActivityPoiViewBinding extends ViewDataBinding {
    public final ImageView a;
    public final CardView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final MapView h;
    public final LinearLayout i;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;

    protected ActivityPoiViewBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView a,
            CardView b,
            ImageView c,
            ImageView d,
            ImageView e,
            ImageView f,
            ImageView g,
            MapView h,
            LinearLayout i,
            TextView k,
            TextView l,
            TextView m,
            TextView n) {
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
        this.n = n;
    }
}
