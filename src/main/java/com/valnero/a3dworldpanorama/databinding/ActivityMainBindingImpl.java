/*
 * Concrete form of the main-screen binding. It only forwards both constructor arguments.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
