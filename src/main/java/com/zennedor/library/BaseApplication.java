/*
 * Stores the application context in a static field during onCreate. getContext therefore returns
 * null only if it is called before the application's onCreate has run.
 */
package com.zennedor.library;

import android.app.Application;
import android.content.Context;

/**
 * Application base that keeps the application context for code that has no Context of its own
 * (HTTP layer, preferences, toasts).
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
