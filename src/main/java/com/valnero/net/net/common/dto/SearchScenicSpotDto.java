/*
 * Filter and paging body for scenicSpots, filled in through its setters before the call.
 */
package com.valnero.net.net.common.dto;

import com.valnero.net.net.BaseDto;

public class SearchScenicSpotDto extends BaseDto {

    private String keyword;
    private String tag;
    /**
     * Boxed filters stay null until set, and Gson leaves null fields out, so unset filters are
     * never sent.
     */
    private Boolean international;
    private Boolean userUpload;
    private Long countryId;
    /**
     * pageIndex starts at 0 and pageSize at 20 unless they are set.
     */
    private int pageIndex;
    private int pageSize = 20;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInternational(Boolean international) {
        this.international = international;
    }

    public void setUserUpload(Boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
