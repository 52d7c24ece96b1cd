package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySearchPanoramaBindingImpl extends ActivitySearchPanoramaBinding {

    public ActivitySearchPanoramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<LinearLayout>findViewById(R.id.adLinearLayout),
                root.<FrameLayout>findViewById(R.id.btn_search),
                root.<EditText>findViewById(R.id.etSearch),
                root.<LinearLayout>findViewById(R.id.hometownLayout),
                root.<RecyclerView>findViewById(R.id.hometownRecyclerview),
                root.<SmartRefreshLayout>findViewById(R.id.hometownRefreshLayout),
                root.<ImageView>findViewById(R.id.ivBack),
                root.<ImageView>findViewById(R.id.iv_clear),
                root.<LinearLayout>findViewById(R.id.llEmpty),
                root.<TextView>findViewById(R.id.tvSearchText));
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
