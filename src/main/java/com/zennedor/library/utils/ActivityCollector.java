/*
 * Keeps a process-wide list of registered activities so that all but a chosen few can be finished
 * at once.
 */
package com.zennedor.library.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive now; BaseActivity adds and removes itself.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity except those of the given classes.
     */
    public static void finishAllExcludeList(Class<?>... keep) {
        // Iterates over a copy, so the list can change while activities finish; classes are
        // compared exactly, so a subclass of a kept class is still finished, and an empty keep
        // list finishes everything.
        for (Activity activity : new ArrayList<>(activities)) {
            boolean kept = false;
            for (Class<?> cls : keep) {
                if (cls == activity.getClass()) {
                    kept = true;
                    break;
                }
            }
            if (!kept && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
