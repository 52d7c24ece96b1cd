package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bfjrearth.earthdqjjdt.R;

public class ActivityGoogleStreetBindingImpl extends ActivityGoogleStreetBinding {

    public ActivityGoogleStreetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<ImageView>findViewById(R.id.ivBack),
                root.<TextView>findViewById(R.id.tvTitle),
                root.<WebView>findViewById(R.id.webView));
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
