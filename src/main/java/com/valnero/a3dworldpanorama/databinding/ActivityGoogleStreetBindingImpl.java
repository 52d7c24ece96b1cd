/*
 * Concrete form of the web-screen binding. Its constructor passes both arguments up unchanged.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityGoogleStreetBindingImpl extends ActivityGoogleStreetBinding {

    public ActivityGoogleStreetBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
