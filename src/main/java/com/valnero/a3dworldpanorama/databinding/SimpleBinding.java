/*
 * Base for the view-only bindings here: each binding hook is a no-op or returns false, so the
 * subclasses serve only as typed view holders.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** What data binding generates for a layout without variables: its views by id, nothing to bind. */
public abstract class SimpleBinding extends ViewDataBinding {

    protected SimpleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Clears the root's plain tag, then setRootTag stores this binding on the root so
        // DataBindingUtil can find it from the view.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
