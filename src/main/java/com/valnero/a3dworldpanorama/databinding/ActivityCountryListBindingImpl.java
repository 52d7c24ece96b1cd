/*
 * Concrete form of the country list binding. Its constructor only passes both arguments to super.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCountryListBindingImpl extends ActivityCountryListBinding {

    public ActivityCountryListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
