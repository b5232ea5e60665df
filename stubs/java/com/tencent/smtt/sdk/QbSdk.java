/*
 * Stand-in for the Tencent X5/TBS SDK's QbSdk (only the members this app calls). The real SDK downloads and
 * installs its X5 browser core at run time from the vendor's servers, which can't be had here; this stand-in
 * reports that no core is there and starts no download.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static int getTbsVersion(Context context) {
        return 0;
    }

    public static boolean canLoadX5(Context context) {
        return false;
    }

    public static void reset(Context context) {
    }

    public static void installLocalTbsCore(Context context, int version, String path) {
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    /** No core to load: the system web view is used, as the real SDK does when X5 is not there. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /**
     * The listener is dropped, so no download or install event ever reaches it; the SDK reports
     * its core download and install to it.
     */
    public static void setTbsListener(TbsListener listener) {
    }
}
