/*
 * Stores and reads app values in one private preferences file, choosing the typed setter or getter
 * from the runtime type of the value or of the default.
 */
package com.zennedor.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennedor.library.BaseApplication;

/**
 * The app's saved values, in a preferences file of their own ("library_prefs"), so clearData()
 * (logout) leaves other files alone.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "library_prefs";

    /**
     * Looked up by name each time; Android caches the instance per file, so all calls share it.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Long, Float or Boolean as that type, anything else as its
     * toString(); null removes the key.
     */
    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A Double, for example, is saved as the string "1.5" and must be read back with a
            // String default.
            editor.putString(key, value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a following
        // getParam already sees the value.
        editor.apply();
    }

    /**
     * The stored value, read as the type of defaultValue; defaultValue when the key is absent.
     */
    public static Object getParam(String key, Object defaultValue) {
        SharedPreferences prefs = prefs();
        // The default must match the stored type: a value saved as Long and read with an Integer
        // default makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        // A null default reads a string and returns null when the key is absent.
        return prefs.getString(key, defaultValue != null ? defaultValue.toString() : null);
    }

    public static void clearData() {
        prefs().edit().clear().apply();
    }
}
