package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOpinionBinding extends ViewDataBinding {
    public final LinearLayout adLayout;
    public final Button commitButton;
    public final EditText phoneInput;
    public final EditText remarkInput;

    protected ActivityOpinionBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout adLayout,
            Button commitButton,
            EditText phoneInput,
            EditText remarkInput) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.commitButton = commitButton;
        this.phoneInput = phoneInput;
        this.remarkInput = remarkInput;
    }
}
