package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bfjrearth.earthdqjjdt.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.<View>findViewById(R.id.line6),
                root.<View>findViewById(R.id.line7),
                root.<LinearLayout>findViewById(R.id.llSetting1),
                root.<LinearLayout>findViewById(R.id.llSetting2),
                root.<LinearLayout>findViewById(R.id.llSetting3),
                root.<LinearLayout>findViewById(R.id.llSetting4),
                root.<LinearLayout>findViewById(R.id.llSetting5),
                root.<LinearLayout>findViewById(R.id.llSetting6),
                root.<LinearLayout>findViewById(R.id.llSetting7));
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
