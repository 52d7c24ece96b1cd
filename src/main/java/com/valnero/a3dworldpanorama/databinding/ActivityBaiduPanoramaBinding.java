/*
 * Binds the panorama screen's back icon and PanoramaView, both found by id in the root view at
 * construction. An id absent from the layout leaves its field null.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.bfjrearth.earthdqjjdt.R;

public abstract class ActivityBaiduPanoramaBinding extends SimpleBinding {
    public final ImageView ivBack;
    public final PanoramaView panoramaView;

    protected ActivityBaiduPanoramaBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        panoramaView = root.findViewById(R.id.panoramaView);
    }
}
