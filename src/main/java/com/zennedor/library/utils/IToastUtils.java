/*
 * Shows short toasts with the application context, so they do not depend on any activity staying
 * alive.
 */
package com.zennedor.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zennedor.library.BaseApplication;

public class IToastUtils {

    /**
     * Short toast from any thread; an empty or null message shows nothing.
     */
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Toasts need a thread with a Looper; off the main thread the call is posted to the main
        // looper instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
