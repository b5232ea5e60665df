// Stand-in for the Baidu map SDK (not served here): only the members this app calls; it draws no map.
package com.baidu.mapapi.map;

public class MapStatus {

    MapStatus() {
    }

    public static class Builder {

        public Builder zoom(float zoom) {
            return this;
        }

        public MapStatus build() {
            return new MapStatus();
        }
    }
}
