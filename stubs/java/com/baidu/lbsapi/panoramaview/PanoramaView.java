// Stand-in for the Baidu panorama SDK's PanoramaView: a blank view that keeps the point it shows.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {
    private double latitude, longitude;
    private boolean destroyed;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanorama(double longitude, double latitude) {
        if (destroyed) return;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getPanoramaLatitude() {
        return latitude;
    }

    public double getPanoramaLongitude() {
        return longitude;
    }

    // Nothing is rendered or streamed: pausing and resuming have nothing to stop or restart.
    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
