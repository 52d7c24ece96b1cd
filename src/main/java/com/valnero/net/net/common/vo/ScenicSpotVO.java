/*
 * A scenic spot from scenicSpots pages, Serializable so it can be passed with Java serialization,
 * for example as an Intent extra.
 */
package com.valnero.net.net.common.vo;

import com.valnero.net.net.common.dto.OpenTypeEnum;

import java.io.Serializable;

public class ScenicSpotVO implements Serializable {

    /**
     * A fixed UID keeps earlier serialized forms readable after fields are added.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private String title;
    private String poster;
    private String url;
    private String description;
    private String tags;
    /**
     * Null when the JSON omits it or names no OpenTypeEnum constant.
     */
    private OpenTypeEnum openType;
    /**
     * Coordinates default to 0.0 when the JSON omits them.
     */
    private double latitude;
    private double longitude;
    private String panoId;
    private boolean vip;
    private boolean international;
    private boolean userUpload;
    /**
     * Boxed, so a spot without a country stays null rather than 0.
     */
    private Long countryId;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getTags() {
        return tags;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPanoId() {
        return panoId;
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isInternational() {
        return international;
    }

    public boolean isUserUpload() {
        return userUpload;
    }

    public Long getCountryId() {
        return countryId;
    }
}
