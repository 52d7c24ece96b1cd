/*
 * One feature a product grants, with optional count and time limits, parsed by Gson.
 */
package com.valnero.net.net.common.vo;

import com.valnero.net.net.TimeUnitEnum;
import com.valnero.net.net.constants.FeatureEnum;

public class ProductFeatureVO {

    private FeatureEnum feature;
    private boolean limitAmount;
    private int amount;
    private boolean limitExpireTime;
    /**
     * expireUnit supplies its own display text through getDesc.
     */
    private TimeUnitEnum expireUnit;
    private int expireLength;

    public FeatureEnum getFeature() {
        return feature;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * Appends the count suffix whether or not limitAmount is set, so an amount of 5 gives 5次.
     */
    public String getAmountDesc() {
        return amount + "次";
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public TimeUnitEnum getExpireUnit() {
        return expireUnit;
    }

    public int getExpireLength() {
        return expireLength;
    }
}
