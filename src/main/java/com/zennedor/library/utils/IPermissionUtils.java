/*
 * Requests runtime permissions through the utilcode PermissionUtils, optionally with an
 * explanation banner shown first.
 */
package com.zennedor.library.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

public class IPermissionUtils {

    /**
     * Asks for the permissions and reports to callback. When some are still missing and explain is
     * not empty, it is shown above the system prompt (CommonDialogUtils.showPermissionDialog).
     */
    public static void requestPermission(PermissionUtils.FullCallback callback, String explain, String... permissions) {
        // The banner goes up before the request so it is already on screen when the system prompt
        // appears; with no top activity only the request is made.
        if (!TextUtils.isEmpty(explain) && !PermissionUtils.isGranted(permissions)) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null) {
                CommonDialogUtils.INSTANCE.showPermissionDialog(activity, "权限说明", explain);
            }
        }
        PermissionUtils.permission(permissions).callback(callback).request();
    }
}
