// Stand-in for the Baidu location SDK (not served here): only the members this app calls. It has no
// positioning engine, so a location carries only what LocationClient was given by its setting.
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String city;
    private final String district;

    BDLocation(double latitude, double longitude, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
