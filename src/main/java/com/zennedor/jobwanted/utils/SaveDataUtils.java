/*
 * Stores the history as one Gson-encoded JSON string array under a single key. Every change reads
 * the whole list, edits it in memory and writes it all back.
 */
package com.zennedor.jobwanted.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennedor.jobwanted.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history, newest first, kept in its own preferences file so that clearing the login data
 * leaves it alone and clearing it leaves everything else alone.
 */
public class SaveDataUtils {

    private static final String PREFS_NAME = "search_history";
    private static final String KEY_HISTORY = "history";

    private static SaveDataUtils instance;

    private SaveDataUtils() {
    }

    /**
     * Creates the one shared instance on first use; synchronized stops two threads from each
     * creating one.
     */
    public static synchronized SaveDataUtils getInstance() {
        if (instance == null) {
            instance = new SaveDataUtils();
        }
        return instance;
    }

    /**
     * Puts the query first; an equal older entry is dropped, so each query is listed once.
     */
    public void saveSearchHistory(String value) {
        List<String> list = getSearchHistory();
        // remove(Object) drops only the first equal entry, and saving keeps at most one of each.
        // Example: ["a","b","c"] and saving "b" gives ["b","a","c"].
        list.remove(value);
        list.add(0, value);
        save(list);
    }

    public List<String> getSearchHistory() {
        String json = prefs().getString(KEY_HISTORY, null);
        List<String> list = null;
        if (json != null) {
            list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
        }
        // A missing key or a JSON null gives a new empty list, so callers can edit the result
        // directly.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Removes the entry at this index of getSearchHistory(); an index out of range does nothing.
     */
    public void removeHistory(int index) {
        List<String> list = getSearchHistory();
        // Example: with 3 entries, index 3 or -1 returns without writing.
        if (index < 0 || index >= list.size()) return;
        list.remove(index);
        save(list);
    }

    /**
     * Clears the search history only.
     */
    public void clearData() {
        prefs().edit().remove(KEY_HISTORY).apply();
    }

    private SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void save(List<String> list) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an immediate getSearchHistory already sees the new list.
        prefs().edit().putString(KEY_HISTORY, new Gson().toJson(list)).apply();
    }
}
