package com.valnero.a3dworldpanorama.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPayVipBinding extends ViewDataBinding {
    public final Button btAliy;
    public final Button btWechat;
    public final RecyclerView rvProducts;
    public final TextView tvDailyCost;
    public final TextView tvProtocol;

    protected ActivityPayVipBinding(Object bindingComponent, View root, int localFieldCount,
            Button btAliy,
            Button btWechat,
            RecyclerView rvProducts,
            TextView tvDailyCost,
            TextView tvProtocol) {
        super(bindingComponent, root, localFieldCount);
        this.btAliy = btAliy;
        this.btWechat = btWechat;
        this.rvProducts = rvProducts;
        this.tvDailyCost = tvDailyCost;
        this.tvProtocol = tvProtocol;
    }
}
