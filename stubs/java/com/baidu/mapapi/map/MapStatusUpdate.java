// Stand-in for the Baidu Map SDK's MapStatusUpdate: a change to apply to the map's status.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final float zoomBy;
    private final float zoomTo;

    MapStatusUpdate(MapStatus status, float zoomBy, float zoomTo) {
        this.status = status;
        this.zoomBy = zoomBy;
        this.zoomTo = zoomTo;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) return status.over(current);
        float zoom = Float.isNaN(zoomTo) ? current.zoom + zoomBy : zoomTo;
        return new MapStatus(current.target, zoom, current.rotate, MapStatus.ALL);
    }
}
