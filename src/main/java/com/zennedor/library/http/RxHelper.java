/*
 * Supplies a transformer for compose(): the subscription, and with it the network call, runs on
 * the IO pool, and every event after observeOn reaches the observer on the main thread.
 */
package com.zennedor.library.http;

import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxHelper {

    /**
     * Runs the request on the IO scheduler and delivers its result on the main thread.
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(Context context) {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
