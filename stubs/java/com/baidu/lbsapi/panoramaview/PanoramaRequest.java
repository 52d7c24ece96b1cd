// Stand-in for the Baidu panorama SDK's PanoramaRequest: street panoramas cover mainland China's bounding box; the id comes from the point.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

import java.util.Locale;

public class PanoramaRequest {
    private static PanoramaRequest instance;

    private PanoramaRequest() {
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) instance = new PanoramaRequest();
        return instance;
    }

    /**
     * Computed offline here; the SDK queries Baidu's server instead.
     */
    public BaiduPanoData getPanoramaInfoByLatLon(double longitude, double latitude) {
        boolean covered = latitude >= 18 && latitude <= 54 && longitude >= 73 && longitude <= 135;
        if (!covered) return new BaiduPanoData(null);
        // one panorama per ~11 m cell: 7 digits of longitude and 6 of latitude, in 1e-4 degrees
        return new BaiduPanoData(String.format(Locale.US, "09%07d%06d", Math.round(longitude * 1e4), Math.round(latitude * 1e4)));
    }
}
