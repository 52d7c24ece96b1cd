/*
 * Shows purchasable products as cards sized to about a third of the screen width and keeps a
 * single selection among them. Tapping a card clears the checked flag on every product, checks the
 * tapped one, stores it as selectedProduct, tells the listener and redraws everything. The checked
 * state lives on the ProductVO objects themselves, so whoever holds the product list shares it.
 * The hot icon follows selectedIndex, not the checked product, and the setters return the adapter
 * so calls can be chained.
 */
package com.valnero.a3dworldpanorama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bfjrearth.earthdqjjdt.R;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.valnero.net.net.Linq;
import com.valnero.net.net.common.vo.ProductVO;
import com.yingyongduoduo.ad.utils.ScreenUtils;

import java.util.List;

public class PayVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<ProductVO> products;
    /**
     * Defaults to 0, so the first card shows the hot icon unless setSelectedIndex changes it.
     */
    private int selectedIndex;
    private final int itemWidth;
    /**
     * Set by a tap or by setSelectedProduct; null until one of those happens.
     */
    private ProductVO selectedProduct;
    private OnProductSelectListener listener;

    /**
     * Example: a 1080 px screen gives 360 per third, and if dp2px(20) comes to 60 px each card is
     * 300 px wide.
     */
    public PayVipAdapter(Context context) {
        this.context = context;
        // A third of the screen width, minus spacing
        this.itemWidth = ScreenUtils.getScreenWidth(context) / 3 - SmartUtil.dp2px(20.0f);
    }

    /**
     * A non-static inner class, because onClick needs the adapter's products, listener and
     * selection fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CardView cardView;
        private final ConstraintLayout wrapperLayout;
        private final ImageView hotIcon;
        private final TextView featuresText;
        private final TextView priceText;

        public ViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.itemCareView);
            wrapperLayout = view.findViewById(R.id.ll_product_wrapper);
            hotIcon = view.findViewById(R.id.ivHot);
            featuresText = view.findViewById(R.id.tv_product_features);
            priceText = view.findViewById(R.id.tv_current_price);
            TextView symbolText = view.findViewById(R.id.tvPriceSign);
            // Installs itself as the click handler only if the root view does not already have
            // one.
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // A negative position means the holder is no longer bound to an item, so the tap is
            // ignored.
            if (getAdapterPosition() < 0) {
                return;
            }
            // Every flag is cleared before the new one is set, which keeps the selection to one,
            // and the full redraw below updates the previously checked card wherever it is.
            clearChecked();
            selectedProduct = products.get(getAdapterPosition());
            selectedProduct.setChecked(true);
            if (listener != null) {
                listener.onProductSelect(selectedProduct);
            }
            notifyDataSetChanged();
        }
    }

    private void clearChecked() {
        if (products != null) {
            for (ProductVO product : products) {
                product.setChecked(false);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pay_vip, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        
        // Outer cards get 8dp on their outside edge and 4dp between cards, so neighbouring cards
        // end up 8dp apart; a single card gets 8dp on both sides.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == 0) {
            params.leftMargin = SmartUtil.dp2px(8.0f);
        } else {
            params.leftMargin = SmartUtil.dp2px(4.0f);
        }
        
        if (position == getItemCount() - 1) {
            params.rightMargin = SmartUtil.dp2px(8.0f);
        } else {
            params.rightMargin = SmartUtil.dp2px(4.0f);
        }
        
        params.topMargin = SmartUtil.dp2px(1.0f);
        params.bottomMargin = SmartUtil.dp2px(1.0f);
        viewHolder.cardView.setLayoutParams(params);
        
        ProductVO product = products.get(position);
        viewHolder.priceText.setText("" + product.getPrice());
        // Driven by selectedIndex, so the hot badge stays on its index whatever the user taps.
        viewHolder.hotIcon.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
        viewHolder.featuresText.setText(buildFeatureText(product));
        // The wrapper's selected state mirrors the product's checked flag, which is what shows the
        // current choice.
        viewHolder.wrapperLayout.setSelected(product.isChecked());
    }

    /**
     * Builds one line per feature, joined with newlines: an amount-limited feature adds its amount
     * description, a time-limited one adds its length followed by its unit's description, and a
     * feature with neither limit shows the lifetime label.
     */
    private String buildFeatureText(ProductVO product) {
        return Linq.of(product.getProductFeatures()).map(feature -> {
            StringBuilder builder = new StringBuilder();
            if (feature.isLimitAmount()) {
                builder.append(feature.getAmountDesc());
            }
            if (feature.isLimitExpireTime()) {
                builder.append(feature.getExpireLength() + feature.getExpireUnit().getDesc());
            }
            if (!feature.isLimitAmount() && !feature.isLimitExpireTime()) {
                return "终身";
            }
            return builder.toString();
        }).join("\n");
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }

    public ProductVO getSelectedProduct() {
        return selectedProduct;
    }

    /**
     * Checks the given product without clearing the others and without a redraw, so it shows only
     * after the next notify, such as the one in setProducts.
     */
    public PayVipAdapter setSelectedProduct(ProductVO selectedProduct) {
        this.selectedProduct = selectedProduct;
        if (selectedProduct != null) {
            this.selectedProduct.setChecked(true);
        }
        return this;
    }

    public PayVipAdapter setProducts(List<ProductVO> products) {
        this.products = products;
        notifyDataSetChanged();
        return this;
    }

    /**
     * Does not redraw; the new index shows from the next bind.
     */
    public PayVipAdapter setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    public interface OnProductSelectListener {
        void onProductSelect(ProductVO product);
    }

    public PayVipAdapter setOnProductSelectListener(OnProductSelectListener listener) {
        this.listener = listener;
        return this;
    }
}
