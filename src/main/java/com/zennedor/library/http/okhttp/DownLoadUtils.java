/*
 * download queues a call on one shared OkHttp client, streams the reply body into the file on
 * OkHttp's thread, and posts every listener call except onBefore to the main looper's Handler.
 * Only the latest Call is kept, so cancelDownLoad stops the most recent download while an earlier
 * one keeps running. A cancelled call ends silently instead of reaching onError.
 */
package com.zennedor.library.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file at a time with OkHttp. Listener calls arrive on the main thread.
 */
public class DownLoadUtils {

    /**
     * Created lazily under the class lock, so every caller shares one client and one call slot.
     */
    private static DownLoadUtils instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Call call;

    public static synchronized DownLoadUtils getInstance() {
        if (instance == null) {
            instance = new DownLoadUtils();
        }
        return instance;
    }

    /**
     * Saves url to dir/fileName, reporting progress as a fraction 0..1 of the total bytes.
     */
    public void download(String url, String dir, String fileName, OnDownloadListener listener) {
        // onBefore runs at once on the caller's thread, before the request is queued.
        listener.onBefore();
        call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                fail(call, e, listener);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or missing body is turned into an IOException so it takes
                    // the same fail path as a network error.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File file = new File(dir, fileName);
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    // FileOutputStream truncates an existing file; a missing dir throws
                    // FileNotFoundException, an IOException, which reaches onError.
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Progress posts only when the whole percent changes, at most about
                            // 101 times; e.g. with total 1,000,000 a read ending at 15,000 gives
                            // 1, and further reads until 20,000 post nothing. An unknown length
                            // (-1) posts no progress at all.
                            if (total > 0 && (int) (done * 100 / total) != lastPercent) {
                                lastPercent = (int) (done * 100 / total);
                                float fraction = done * 1f / total;
                                handler.post(() -> listener.onProgress(fraction, total));
                            }
                        }
                    }
                    handler.post(() -> listener.onResponse(file));
                } catch (IOException e) {
                    fail(call, e, listener);
                }
            }
        });
    }

    /**
     * A download stopped by cancelDownLoad is not reported as an error.
     */
    private void fail(Call call, IOException e, OnDownloadListener listener) {
        // Cancelling makes the pending call or the stream read fail with an IOException;
        // isCanceled tells that apart from a real failure.
        if (!call.isCanceled()) {
            handler.post(() -> listener.onError(e));
        }
    }

    public void cancelDownLoad() {
        if (call != null) {
            call.cancel();
        }
    }

    public interface OnDownloadListener {
        void onResponse(File file);

        /**
         * @param progress fraction done, 0..1
         * @param total    size in bytes
         */
        void onProgress(float progress, long total);

        void onError(Exception e);

        void onBefore();
    }
}
