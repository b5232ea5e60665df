/*
 * checkUpdata fetches the update description on OkHttp's thread, parses it with Gson into an
 * envelope around LatestBuild, and hands a usable result to offer on the UI thread. offer compares
 * the reply's versionCode with the installed one and shows the dialog only when the reply is
 * newer. Every failure along the way, network, HTTP status, bad JSON or missing data, ends quietly
 * without a dialog.
 */
package com.zennedor.library.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.PackageInfoCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennedor.library.http.HttpResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * App update check. The URL answers a GET with the usual envelope whose data describes the latest
 * build: {"code":200,"data":{"versionCode":Int,"versionName":String,"content":String,
 * "url":String}}. When versionCode is above the installed one, a dialog offers the download of url
 * (handed to the system, which downloads the APK).
 */
public class UpdataAPP {

    public static void checkUpdata(Activity activity, String url) {
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // No check this time; the next start asks again.
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    HttpResult<LatestBuild> result;
                    try {
                        // The TypeToken keeps the full generic type, so data is built as a
                        // LatestBuild; Gson returns null for an empty body, caught by the null
                        // check below.
                        result = new Gson().fromJson(body.string(), new TypeToken<HttpResult<LatestBuild>>() {
                        }.getType());
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (result != null && result.getCode() == HttpResult.SUCCESS && result.getData() != null) {
                        // OkHttp calls onResponse on a background thread, and the dialog must be
                        // built on the UI thread.
                        activity.runOnUiThread(() -> offer(activity, result.getData()));
                    }
                }
            }
        });
    }

    private static void offer(Activity activity, LatestBuild latest) {
        // The reply can arrive after the Activity has closed, and a dialog needs a live one.
        if (activity.isFinishing() || activity.isDestroyed() || TextUtils.isEmpty(latest.url)) {
            return;
        }
        try {
            // getLongVersionCode includes the major version code on Android 9 and later; e.g.
            // latest 12 against installed 12 shows nothing, 13 shows the dialog.
            long installed = PackageInfoCompat.getLongVersionCode(
                    activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
            if (latest.versionCode <= installed) {
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (latest.versionName != null ? latest.versionName : ""))
                .setMessage(latest.content)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即下载", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(latest.url))))
                .show();
    }

    /**
     * The data of the update reply.
     */
    private static class LatestBuild {
        /**
         * Gson fills these by field name, so they must match the JSON keys exactly.
         */
        long versionCode;
        String versionName;
        String content;
        String url;
    }
}
