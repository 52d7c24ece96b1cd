package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.baidu.mapapi.map.MapView;
import com.bfjrearth.earthdqjjdt.R;

public abstract class ActivityPoiViewBinding extends SimpleBinding {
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

    protected ActivityPoiViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        a = root.findViewById(R.id.btn_location);
        b = root.findViewById(R.id.cardGoThere);
        c = root.findViewById(R.id.ivBack);
        d = root.findViewById(R.id.ivMapType);
        e = root.findViewById(R.id.ivZoomIn);
        f = root.findViewById(R.id.ivZoomOut);
        g = root.findViewById(R.id.ivFeature);
        h = root.findViewById(R.id.mapView);
        i = root.findViewById(R.id.panoramaInclude);
        k = root.findViewById(R.id.tvName);
        l = root.findViewById(R.id.tvPanorama);
        m = root.findViewById(R.id.tvNotice);
        n = root.findViewById(R.id.tvAddress);
    }
}
