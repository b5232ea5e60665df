// Stand-in for the GSYVideoPlayer library (not served here): only the members this app calls; it plays nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** Follows no sensor and turns no screen. */
public class OrientationUtils {

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    }

    public void releaseListener() {
    }
}
