// Stand-in for the Baidu panorama SDK's BaiduPanoData: whether a point has a street panorama, and its id.
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final String pid;

    /** pid null: no street panorama at the point. */
    public BaiduPanoData(String pid) {
        this.pid = pid;
    }

    public boolean hasStreetPano() {
        return pid != null;
    }

    public String getPid() {
        return pid;
    }
}
