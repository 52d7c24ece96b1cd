/*
 * Concrete form of the panorama binding. Its constructor passes the component and root up
 * unchanged.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBaiduPanoramaBindingImpl extends ActivityBaiduPanoramaBinding {

    public ActivityBaiduPanoramaBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
