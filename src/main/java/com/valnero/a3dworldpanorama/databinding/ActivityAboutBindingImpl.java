/*
 * Concrete subclass so the abstract about binding can be instantiated. It only forwards both
 * arguments.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
