/*
 * Concrete form of the feedback binding. It only forwards both constructor arguments.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityOpinionBindingImpl extends ActivityOpinionBinding {

    public ActivityOpinionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
