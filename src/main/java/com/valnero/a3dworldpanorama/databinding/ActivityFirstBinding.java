/*
 * Binds the launch screen's icon, its app-name text and the FrameLayout that receives splash
 * content. Each is looked up by id in the root view when the binding is constructed.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bfjrearth.earthdqjjdt.R;

public abstract class ActivityFirstBinding extends SimpleBinding {
    public final ImageView ivIcon;
    public final FrameLayout splashContainer;
    public final TextView tvAppName;

    protected ActivityFirstBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        ivIcon = root.findViewById(R.id.ivIcon);
        splashContainer = root.findViewById(R.id.splashContainer);
        tvAppName = root.findViewById(R.id.tvAppName);
    }
}
