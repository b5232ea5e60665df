// Stand-in for the Baidu map SDK (not served here): only the members this app calls; it draws no map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change of the map's status: a new centre and/or a new zoom (null = keep). */
public class MapStatusUpdate {

    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
