// Stand-in for the Baidu map SDK (not served here): only the members this app calls; it draws no map,
// but keeps where it was told to look.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    static final float DEFAULT_ZOOM = 12f;

    private LatLng target;
    private float zoom = DEFAULT_ZOOM;

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom);
    }

    public void addOverlay(OverlayOptions options) {
    }
}
