/*
 * Finds nine views by id, two plain Views named line6 and line7 and seven LinearLayouts named
 * llSetting1 to llSetting7, and keeps them as public final fields.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.bfjrearth.earthdqjjdt.R;

public abstract class ActivitySettingBinding extends SimpleBinding {
    public final View line6;
    public final View line7;
    public final LinearLayout llSetting1;
    public final LinearLayout llSetting2;
    public final LinearLayout llSetting3;
    public final LinearLayout llSetting4;
    public final LinearLayout llSetting5;
    public final LinearLayout llSetting6;
    public final LinearLayout llSetting7;

    protected ActivitySettingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // line6 and line7 are typed as View, so whatever class the layout uses there fits; no
        // other numbered lines are exposed.
        line6 = root.findViewById(R.id.line6);
        line7 = root.findViewById(R.id.line7);
        llSetting1 = root.findViewById(R.id.llSetting1);
        llSetting2 = root.findViewById(R.id.llSetting2);
        llSetting3 = root.findViewById(R.id.llSetting3);
        llSetting4 = root.findViewById(R.id.llSetting4);
        llSetting5 = root.findViewById(R.id.llSetting5);
        llSetting6 = root.findViewById(R.id.llSetting6);
        llSetting7 = root.findViewById(R.id.llSetting7);
    }
}
