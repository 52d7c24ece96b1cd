/*
 * Builds the URL that opens a street-level panorama at a coordinate, optionally pinned to a
 * panorama id.
 */
package com.valnero.a3dworldpanorama.bean;

import android.net.Uri;
import android.text.TextUtils;

public class Constant {

    private Constant() {
    }

    public static String getGoogleStreetUrl(double latitude, double longitude, String panoId) {
        StringBuilder url = new StringBuilder("https://www.google.com/maps/@?api=1&map_action=pano");
        // A null or empty panoId is left out; otherwise it is percent-encoded. For example, (39.9,
        // 116.4, null) yields a URL ending in &viewpoint=39.9,116.4.
        if (!TextUtils.isEmpty(panoId)) {
            url.append("&pano=").append(Uri.encode(panoId));
        }
        return url.append("&viewpoint=").append(latitude).append(',').append(longitude).toString();
    }
}
