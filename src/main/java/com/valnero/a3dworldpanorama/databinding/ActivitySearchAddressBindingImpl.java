package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySearchAddressBindingImpl extends ActivitySearchAddressBinding {

    public ActivitySearchAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<LinearLayout>findViewById(R.id.adLinearLayout),
                root.<TextView>findViewById(R.id.btn_search),
                root.<LinearLayout>findViewById(R.id.llResult),
                root.<EditText>findViewById(R.id.etSearch),
                root.<LinearLayout>findViewById(R.id.llHometown),
                root.<RecyclerView>findViewById(R.id.hometownRecyclerview),
                root.<SmartRefreshLayout>findViewById(R.id.hometownRefreshLayout),
                root.<ImageView>findViewById(R.id.ivBack),
                root.<ImageView>findViewById(R.id.iv_clear),
                root.<RecyclerView>findViewById(R.id.resultRecyclerView),
                root.<SmartRefreshLayout>findViewById(R.id.resultRefreshLayout),
                root.<TextView>findViewById(R.id.tvChange));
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
