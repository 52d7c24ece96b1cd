package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityPanoramaListBindingImpl extends ActivityPanoramaListBinding {

    public ActivityPanoramaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<LinearLayout>findViewById(R.id.adContainer),
                root.<ImageView>findViewById(R.id.ivSearch),
                root.<LinearLayout>findViewById(R.id.llSelectChina),
                root.<LinearLayout>findViewById(R.id.llSelectWorld),
                root.<SmartRefreshLayout>findViewById(R.id.refreshLayout),
                root.<RecyclerView>findViewById(R.id.rvPanorama),
                root.<TextView>findViewById(R.id.tvOptionType),
                root.<TextView>findViewById(R.id.tvSelectedType),
                root.<TextView>findViewById(R.id.tvTypeTitle),
                root.<View>findViewById(R.id.worldOptionDivider));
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
