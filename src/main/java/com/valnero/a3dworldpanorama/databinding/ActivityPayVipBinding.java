/*
 * Looks up five views by id in an inflated root and keeps them as public final fields: two
 * buttons, a RecyclerView and two TextViews, for callers to wire up.
 */
package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;

public abstract class ActivityPayVipBinding extends SimpleBinding {
    public final Button btAliy;
    public final Button btWechat;
    public final RecyclerView rvProducts;
    public final TextView tvDailyCost;
    public final TextView tvProtocol;

    protected ActivityPayVipBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The lookups run after the SimpleBinding constructor has tagged the root; an id absent
        // from the layout leaves its field null.
        btAliy = root.findViewById(R.id.btAliy);
        btWechat = root.findViewById(R.id.btWechat);
        rvProducts = root.findViewById(R.id.rvProducts);
        tvDailyCost = root.findViewById(R.id.tvDailyCost);
        tvProtocol = root.findViewById(R.id.tvProtocol);
    }
}
