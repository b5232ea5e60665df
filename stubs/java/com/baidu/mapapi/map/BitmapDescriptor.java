// Stand-in for the Baidu map SDK (not served here): only the members this app calls; it draws no map.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
