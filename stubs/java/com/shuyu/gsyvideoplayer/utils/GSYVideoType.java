// Stand-in for the GSYVideoPlayer library (not served here): only the members this app calls; it plays nothing.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /**
     * Ignored here; the library keeps the type as the scaling for every later video.
     */
    public static void setShowType(int type) {
    }
}
