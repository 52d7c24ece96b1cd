// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory: builds status changes (new status, zoom steps, zoom level).
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, 0f, Float.NaN);
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(null, 1f, Float.NaN);
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(null, -1f, Float.NaN);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, 0f, zoom);
    }
}
