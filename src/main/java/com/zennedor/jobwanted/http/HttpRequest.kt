/*
 * Sends a request by applying RxHelper.observableIO2Main for the given context to a service
 * Observable, then subscribing the caller's observer.
 */
package com.zennedor.jobwanted.http

import android.content.Context

import com.zennedor.library.http.RxHelper

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

object HttpRequest {

    /**
     * 请求数据
     * @param context Context
     * @param observable Observable<T?>
     * @param observer Observer<T?>
     */
    fun <T> send(context: Context, observable: Observable<T?>, observer: Observer<in T?>) {
        // The transformer goes in before subscribe so it wraps the whole upstream; the cold call
        // only starts once subscribe runs.
        observable
            .compose(RxHelper.observableIO2Main(context))
            .subscribe(observer)
    }
}
