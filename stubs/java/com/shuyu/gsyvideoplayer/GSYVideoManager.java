// Stand-in for the GSYVideoPlayer library (not served here): only the members this app calls; it plays nothing.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    /**
     * Releases nothing here, as nothing plays; the library's call stops and frees its shared
     * player.
     */
    public static void releaseAllVideos() {
    }
}
