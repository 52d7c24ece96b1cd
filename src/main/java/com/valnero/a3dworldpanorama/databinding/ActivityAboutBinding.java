/*
 * Holds typed references to the about screen's views. Each is looked up by id in the root view
 * once, in the constructor.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfjrearth.earthdqjjdt.R;

public abstract class ActivityAboutBinding extends SimpleBinding {
    public final ImageView ivBack;
    public final ImageView ivIcon;
    public final TextView tvAppName;
    public final TextView tvVersion;

    protected ActivityAboutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id missing from the layout. A view of another type at
        // that id fails the cast here, during construction.
        ivBack = root.findViewById(R.id.ivBack);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvAppName = root.findViewById(R.id.tvAppName);
        tvVersion = root.findViewById(R.id.tvVersion);
    }
}
