package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityCountryListBindingImpl extends ActivityCountryListBinding {

    public ActivityCountryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<LinearLayout>findViewById(R.id.adContainer),
                root.<RecyclerView>findViewById(R.id.hotRecyclerView),
                root.<ImageView>findViewById(R.id.ivCountryMenu),
                root.<ImageView>findViewById(R.id.ivSearch),
                root.<RecyclerView>findViewById(R.id.recyclerView),
                root.<SmartRefreshLayout>findViewById(R.id.refreshLayout));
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
