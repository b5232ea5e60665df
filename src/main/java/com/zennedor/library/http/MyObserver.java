/*
 * Adds a loading dialog and a network check to an RxJava observer. On subscribe it keeps the
 * Disposable and shows the dialog when connected and a context was given; when offline it disposes
 * at once. Completion closes the dialog, and an error both disposes and closes it before the error
 * is passed on.
 */
package com.zennedor.library.http;

import android.content.Context;

import com.zennedor.library.loading.Wating;
import com.zennedor.library.utils.NetworkUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class MyObserver<T> extends BaseObserver<T> {

    private Context context;
    private Wating wating = null;
    private Disposable disposable;

    /**
     * With no context the dialog is never shown or closed, because every dialog call checks
     * `context` first.
     */
    public MyObserver() {
        this(null);
    }

    public MyObserver(Context context) {
        this.context = context;
        wating = new Wating();
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        disposable = d;
        if (NetworkUtils.isConnected()) {
            if (context != null) {
                if (wating != null) {
                    wating.startProgressDialog(context);
                }
            }
        } else {
            // When offline, the subscription just received is disposed immediately.
            cancleRequest();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (context != null) {
            if (wating != null) {
                wating.stopProgressDialog();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Disposes and hides the dialog before BaseObserver handles the error.
        cancleRequest();
        super.onError(e);
    }

    /**
     * Public so callers can abort; the `isDisposed` check avoids disposing twice.
     */
    public void cancleRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (context != null) {
            if (wating != null) {
                wating.stopProgressDialog();
            }
        }
    }
}
