/*
 * Concrete form of the panorama list binding. Its constructor passes both arguments up unchanged.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPanoramaListBindingImpl extends ActivityPanoramaListBinding {

    public ActivityPanoramaListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
