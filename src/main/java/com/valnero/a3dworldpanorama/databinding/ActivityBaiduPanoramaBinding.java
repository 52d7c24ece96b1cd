package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.baidu.lbsapi.panoramaview.PanoramaView;

public abstract class ActivityBaiduPanoramaBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final PanoramaView panoramaView;

    protected ActivityBaiduPanoramaBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView ivBack,
            PanoramaView panoramaView) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.panoramaView = panoramaView;
    }
}
