/*
 * Finds three views by id, adLinearLayout, the btShare Button and the shareImage ImageView, and
 * keeps them as public final fields.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bfjrearth.earthdqjjdt.R;

public abstract class ActivityShareBinding extends SimpleBinding {
    public final LinearLayout adLinearLayout;
    public final Button btShare;
    public final ImageView shareImage;

    protected ActivityShareBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
        btShare = root.findViewById(R.id.btShare);
        // shareImage must be an ImageView in the layout, or this typed assignment throws
        // ClassCastException.
        shareImage = root.findViewById(R.id.shareImage);
    }
}
