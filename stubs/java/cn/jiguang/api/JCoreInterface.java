// Stand-in for the JPush push SDK (not served here): only the members this app calls; no push service, no network.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static void setWakeEnable(Context context, boolean enable) {
    }
}
