// Stand-in for the Baidu Map SDK's MapView: a blank map surface and zoom controls over a BaiduMap; reports it loaded once attached.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable loadedTask = this::onLoaded;
    private final ZoomControls zoomControls;
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A blank view stands where the Baidu SDK draws map tiles. onMapLoaded comes once after
        // the first attach, rather than when tiles finish loading.
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(v -> map.animateMapStatus(MapStatusUpdateFactory.zoomIn()));
        zoomControls.setOnZoomOutClickListener(v -> map.animateMapStatus(MapStatusUpdateFactory.zoomOut()));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!loaded) mainHandler.post(loadedTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        mainHandler.removeCallbacks(loadedTask);
        super.onDetachedFromWindow();
    }

    private void onLoaded() {
        if (loaded) return;
        loaded = true;
        map.notifyLoaded();
    }

    // Nothing is drawn or streamed: pausing, resuming and saving have nothing to stop, restart or keep.
    public void onPause() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        mainHandler.removeCallbacks(loadedTask);
        map.release();
    }
}
