// Stand-in for the Baidu location SDK (not served here): only the members this app calls. It has no
// positioning engine, so a location object carries no position, city or district.
package com.baidu.location;

public class BDLocation {

    public double getLatitude() {
        return 0.0;
    }

    public double getLongitude() {
        return 0.0;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }
}
