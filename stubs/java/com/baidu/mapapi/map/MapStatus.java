// Stand-in for the Baidu Map SDK's MapStatus: centre, zoom and rotation of the map; unset builder values keep the map's.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    static final int TARGET = 1, ZOOM = 2, ROTATE = 4, ALL = 7;
    public final LatLng target;
    public final float zoom;
    public final float rotate;
    final int given;

    MapStatus(LatLng target, float zoom, float rotate, int given) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
        this.given = given;
    }

    /** The values set here, the others from base. */
    MapStatus over(MapStatus base) {
        return new MapStatus((given & TARGET) != 0 && target != null ? target : base.target,
                (given & ZOOM) != 0 ? zoom : base.zoom, (given & ROTATE) != 0 ? rotate : base.rotate, ALL);
    }

    @Override
    public String toString() {
        return "MapStatus(target=" + target + ", zoom=" + zoom + ", rotate=" + rotate + ")";
    }

    public static final class Builder {
        private LatLng target;
        private float zoom, rotate;
        private int given;

        public Builder target(LatLng target) {
            this.target = target;
            given |= TARGET;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            given |= ZOOM;
            return this;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            given |= ROTATE;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, rotate, given);
        }
    }
}
