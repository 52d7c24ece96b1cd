/*
 * Holds thirteen views found by id in one root: a MapView, a CardView, a LinearLayout, six
 * ImageViews and four TextViews. The class only exposes them as public final fields; all behaviour
 * lives in whoever reads them.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.baidu.mapapi.map.MapView;
import com.bfjrearth.earthdqjjdt.R;

public abstract class ActivityPoiViewBinding extends SimpleBinding {
    public final ImageView btnLocation;
    public final CardView cardGoThere;
    public final ImageView ivBack;
    public final ImageView ivMapType;
    public final ImageView ivZoomIn;
    public final ImageView ivZoomOut;
    public final ImageView ivFeature;
    public final MapView mapView;
    public final LinearLayout panoramaInclude;
    public final TextView tvName;
    public final TextView tvPanorama;
    public final TextView tvNotice;
    public final TextView tvAddress;

    protected ActivityPoiViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // btnLocation is an ImageView despite its prefix, and its id is spelled R.id.btn_location;
        // the view there must be an ImageView or the typed findViewById assignment throws
        // ClassCastException.
        btnLocation = root.findViewById(R.id.btn_location);
        cardGoThere = root.findViewById(R.id.cardGoThere);
        ivBack = root.findViewById(R.id.ivBack);
        ivMapType = root.findViewById(R.id.ivMapType);
        ivZoomIn = root.findViewById(R.id.ivZoomIn);
        ivZoomOut = root.findViewById(R.id.ivZoomOut);
        ivFeature = root.findViewById(R.id.ivFeature);
        mapView = root.findViewById(R.id.mapView);
        // panoramaInclude is typed LinearLayout, so the view carrying that id must be a
        // LinearLayout or a subclass of it.
        panoramaInclude = root.findViewById(R.id.panoramaInclude);
        tvName = root.findViewById(R.id.tvName);
        tvPanorama = root.findViewById(R.id.tvPanorama);
        tvNotice = root.findViewById(R.id.tvNotice);
        tvAddress = root.findViewById(R.id.tvAddress);
    }
}
