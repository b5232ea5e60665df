/*
 * Wraps the LocationClient from the Baidu location SDK behind a shared instance. getInstance
 * stores the context and rebuilds the client with one-shot, address-and-altitude, bd09ll options.
 * startLocation registers a listener and starts the client, and stopLocation stops it. The client
 * and context are static, so every caller shares the most recently built client.
 */
package com.zennedor.jobwanted.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.LogUtils;

public class LocationMapUtils {

    private static LocationMapUtils locationMapUtils = null;

    private static Context mContext;

    private LocationMapUtils() {
    }

    private static LocationClient mLocationClient;

    public static LocationMapUtils getInstance(Context context) {
        // The context is replaced on every call, so the client built below uses whichever context
        // came last.
        mContext = context;

        if (locationMapUtils == null) locationMapUtils = new LocationMapUtils();

        // This runs on every getInstance call, not just the first, so each call replaces
        // mLocationClient with a newly configured client.
        initMapLocation(mContext);
        return locationMapUtils;
    }

    private static void initMapLocation(Context context) {
        try {
            // Privacy consent is set before the client is constructed. If construction throws, the
            // catch below logs the error and mLocationClient keeps its previous value.
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(context);
            //通过LocationClientOption设置LocationClient相关参数
            LocationClientOption option = new LocationClientOption();
            option.setOnceLocation(true);
            option.setIsNeedAddress(true);
            option.setIsNeedAltitude(true);
            option.setOpenGnss(true);
            option.setCoorType("bd09ll");
            // 设置定位请求的间隔
            option.setScanSpan(1000);
            mLocationClient.setLocOption(option);
        } catch (Exception e) {
            LogUtils.e("===初始化异常" + e.toString());
            e.printStackTrace();
        }
    }


    public void startLocation(BDAbstractLocationListener listener) {
        // Returns without action when no client has been built, so the listener is never
        // registered.
        if (mLocationClient == null) return;
        //注册监听函数
        mLocationClient.registerLocationListener(listener);
        mLocationClient.start();
    }

    /**
     * 停止定位，优化资源
     */
    public void stopLocation() {
        if (mLocationClient == null) return;
        mLocationClient.stop();
        // Clearing the singleton makes the next getInstance create a new wrapper, while the static
        // client object stays assigned until that call replaces it.
        locationMapUtils = null;
    }
}
