/*
 * Wraps PermissionUtils so that callers get one integer result for coarse and fine location
 * together.
 */
package com.zennedor.jobwanted.utils

import android.Manifest
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.library.callback.OnCallback

/**
 * 定位权限
 */
object LoactionPermissonUtils {

    /**
     * Asks for the location permission when it is not granted yet. The callback gets 1 when
     * location may be used and -1 when it was refused.
     */
    fun checkPermission(callback: OnCallback<Int>) {
        // The request is skipped only when both permissions are already granted; with just one
        // granted, the request runs again.
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            callback.callback(1)
            return
        }
        // The request is asynchronous, so the callback comes later from onGranted or onDenied.
        PermissionUtils.permission(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: MutableList<String>) {
                callback.callback(1)
            }

            // Any refusal, once or permanent, gives -1; the two denied lists are not read.
            override fun onDenied(
                permissionsDeniedForever: MutableList<String>,
                permissionsDenied: MutableList<String>
            ) {
                callback.callback(-1)
            }
        }).request()
    }
}
