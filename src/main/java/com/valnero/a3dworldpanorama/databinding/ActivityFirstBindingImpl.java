/*
 * Concrete form of the launch-screen binding. It only forwards both constructor arguments.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityFirstBindingImpl extends ActivityFirstBinding {

    public ActivityFirstBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
