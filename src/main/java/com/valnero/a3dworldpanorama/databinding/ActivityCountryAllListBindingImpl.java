/*
 * Concrete form of the all-countries binding. Its constructor only passes both arguments to super.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCountryAllListBindingImpl extends ActivityCountryAllListBinding {

    public ActivityCountryAllListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
