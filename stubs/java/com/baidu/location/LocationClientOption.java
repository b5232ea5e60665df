// Stand-in for the Baidu location SDK (not served here): only the members this app calls. It has no
// positioning engine: a started client reports one empty result (null), never a made-up location.
package com.baidu.location;

public class LocationClientOption {

    public void setOnceLocation(boolean once) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setOpenGnss(boolean open) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int millis) {
    }
}
