// Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map): a change of the map's
// centre, zoom, or both (fit to bounds). Parts left unset keep the current value.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** The status after this update, for a map view of the given size in pixels. */
    MapStatus apply(MapStatus current, int width, int height) {
        if (bounds != null) {
            float fit = current.zoom;
            if (width > 0 && height > 0) {
                // Web Mercator: the whole world is 256 * 2^zoom pixels wide.
                double lngSpan = Math.max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6);
                double ySpan = Math.max(mercatorY(bounds.northeast.latitude)
                        - mercatorY(bounds.southwest.latitude), 1e-9);
                double zoomX = Math.log(width * 360.0 / (256 * lngSpan)) / Math.log(2);
                double zoomY = Math.log(height / (256 * ySpan)) / Math.log(2);
                fit = (float) Math.max(3, Math.min(21, Math.min(zoomX, zoomY)));
            }
            return new MapStatus(bounds.getCenter(), fit);
        }
        return new MapStatus(target != null ? target : current.target,
                Float.isNaN(zoom) ? current.zoom : zoom);
    }

    /** Mercator y of a latitude, as a fraction of the world's height. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
