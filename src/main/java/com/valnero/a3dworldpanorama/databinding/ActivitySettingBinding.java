package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final View line6;
    public final View line7;
    public final LinearLayout llSetting1;
    public final LinearLayout llSetting2;
    public final LinearLayout llSetting3;
    public final LinearLayout llSetting4;
    public final LinearLayout llSetting5;
    public final LinearLayout llSetting6;
    public final LinearLayout llSetting7;

    protected ActivitySettingBinding(Object bindingComponent, View root, int localFieldCount,
            View line6,
            View line7,
            LinearLayout llSetting1,
            LinearLayout llSetting2,
            LinearLayout llSetting3,
            LinearLayout llSetting4,
            LinearLayout llSetting5,
            LinearLayout llSetting6,
            LinearLayout llSetting7) {
        super(bindingComponent, root, localFieldCount);
        this.line6 = line6;
        this.line7 = line7;
        this.llSetting1 = llSetting1;
        this.llSetting2 = llSetting2;
        this.llSetting3 = llSetting3;
        this.llSetting4 = llSetting4;
        this.llSetting5 = llSetting5;
        this.llSetting6 = llSetting6;
        this.llSetting7 = llSetting7;
    }
}
