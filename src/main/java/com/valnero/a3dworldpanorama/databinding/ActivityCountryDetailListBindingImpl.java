/*
 * Concrete form of the country detail binding. Its constructor only hands both arguments to the
 * abstract parent.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCountryDetailListBindingImpl extends ActivityCountryDetailListBinding {

    public ActivityCountryDetailListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
