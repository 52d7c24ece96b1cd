/*
 * A feature the logged-in user holds, delivered in LoginVO, with an optional expiry and optional
 * remaining uses.
 */
package com.valnero.net.net.common.vo;

import com.valnero.net.net.constants.FeatureEnum;

public class UserFeatureVO {

    private FeatureEnum feature;
    /** Epoch milliseconds; null = never expires. */
    private Long expireTime;
    /** Uses left; null = unlimited. */
    private Integer amount;

    public FeatureEnum getFeature() {
        return feature;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public Integer getAmount() {
        return amount;
    }

    /**
     * Valid only while unexpired and with uses left: an amount of 0 or a past expireTime fails,
     * while both null passes.
     */
    public boolean isValid() {
        return (expireTime == null || expireTime > System.currentTimeMillis())
                && (amount == null || amount > 0);
    }
}
