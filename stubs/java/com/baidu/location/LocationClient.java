// Stand-in for the Baidu location SDK (not served here): only the members this app calls. It has no
// positioning engine: a started client reports the location that the Java system property
// "jobwanted.location" gives ("latitude,longitude,city,district"), or without it one empty result (null).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String setting = System.getProperty("jobwanted.location");
            BDLocation location = null;
            if (setting != null) {
                String[] parts = setting.split(",", 4);
                location = new BDLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]), parts[2], parts[3]);
            }
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Answers once, on the main thread. */
    public void start() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }
}
