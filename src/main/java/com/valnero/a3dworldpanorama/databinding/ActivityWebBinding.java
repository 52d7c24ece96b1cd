/*
 * Finds ten views by id in one root and keeps them as public final fields: four LinearLayouts
 * (adLinearLayout, llIntroduce, llTop, llWebContainer), three ImageViews and three TextViews.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bfjrearth.earthdqjjdt.R;

public abstract class ActivityWebBinding extends SimpleBinding {
    public final LinearLayout adLinearLayout;
    public final ImageView ivBack;
    /**
     * ivCloseIntroduce, ivIntroduce, llIntroduce and tvIntroduce share a name stem but are
     * separate lookups; nothing here links their states.
     */
    public final ImageView ivCloseIntroduce;
    public final ImageView ivIntroduce;
    public final LinearLayout llIntroduce;
    public final LinearLayout llTop;
    public final LinearLayout llWebContainer;
    public final TextView tvIntroduce;
    public final TextView tvMore;
    public final TextView tvTitle;

    protected ActivityWebBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        adLinearLayout = root.findViewById(R.id.adLinearLayout);
        ivBack = root.findViewById(R.id.ivBack);
        ivCloseIntroduce = root.findViewById(R.id.ivCloseIntroduce);
        ivIntroduce = root.findViewById(R.id.ivIntroduce);
        llIntroduce = root.findViewById(R.id.llIntroduce);
        llTop = root.findViewById(R.id.llTop);
        // llWebContainer is only a LinearLayout here; no web view is bound, so any content placed
        // in it comes from the caller.
        llWebContainer = root.findViewById(R.id.llWebContainer);
        tvIntroduce = root.findViewById(R.id.tvIntroduce);
        tvMore = root.findViewById(R.id.tvMore);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
