package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bfjrearth.earthdqjjdt.R;
import com.valnero.a3dworldpanorama.bean.LollipopFixedWebView;

public class ActivityProtocolBindingImpl extends ActivityProtocolBinding {

    public ActivityProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<LinearLayout>findViewById(R.id.llTop),
                root.<TextView>findViewById(R.id.tvTitle),
                root.<LollipopFixedWebView>findViewById(R.id.webView));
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
