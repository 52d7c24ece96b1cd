/*
 * A product listed by products and picked for pay, whose id goes into CreateOrderDto.
 */
package com.valnero.net.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

public class ProductVO {

    private long id;
    private String name;
    /**
     * BigDecimal keeps the price exact, with no rounding from binary floating point.
     */
    private BigDecimal price;
    private List<ProductFeatureVO> productFeatures;
    /**
     * transient, so Gson neither reads nor writes it; it is false on each freshly fetched product.
     */
    private transient boolean checked;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
