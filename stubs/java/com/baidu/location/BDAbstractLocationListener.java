// Stand-in for the Baidu location SDK (not served here): only the members this app calls. It has no
// positioning engine: a started client reports one empty result (null), never a made-up location.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
