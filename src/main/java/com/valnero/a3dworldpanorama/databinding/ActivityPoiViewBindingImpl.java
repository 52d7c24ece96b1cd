/*
 * Concrete ActivityPoiViewBinding that adds nothing, passing the DataBindingComponent and root
 * straight to the parent constructor.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPoiViewBindingImpl extends ActivityPoiViewBinding {

    public ActivityPoiViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
