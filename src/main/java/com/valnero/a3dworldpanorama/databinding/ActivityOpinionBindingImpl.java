package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bfjrearth.earthdqjjdt.R;

public class ActivityOpinionBindingImpl extends ActivityOpinionBinding {

    public ActivityOpinionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<LinearLayout>findViewById(R.id.adLayout),
                root.<Button>findViewById(R.id.btCommit),
                root.<EditText>findViewById(R.id.phoneInput),
                root.<EditText>findViewById(R.id.remarkInput));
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
