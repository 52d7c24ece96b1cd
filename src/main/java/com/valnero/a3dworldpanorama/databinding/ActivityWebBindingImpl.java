package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bfjrearth.earthdqjjdt.R;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<LinearLayout>findViewById(R.id.adLinearLayout),
                root.<ImageView>findViewById(R.id.ivBack),
                root.<ImageView>findViewById(R.id.ivCloseIntroduce),
                root.<ImageView>findViewById(R.id.ivIntroduce),
                root.<LinearLayout>findViewById(R.id.llIntroduce),
                root.<LinearLayout>findViewById(R.id.llTop),
                root.<LinearLayout>findViewById(R.id.llWebContainer),
                root.<TextView>findViewById(R.id.tvIntroduce),
                root.<TextView>findViewById(R.id.tvMore),
                root.<TextView>findViewById(R.id.tvTitle));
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
