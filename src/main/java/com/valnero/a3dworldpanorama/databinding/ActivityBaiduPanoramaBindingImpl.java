package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.bfjrearth.earthdqjjdt.R;

public class ActivityBaiduPanoramaBindingImpl extends ActivityBaiduPanoramaBinding {

    public ActivityBaiduPanoramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<ImageView>findViewById(R.id.ivBack),
                root.<PanoramaView>findViewById(R.id.panoramaView));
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
