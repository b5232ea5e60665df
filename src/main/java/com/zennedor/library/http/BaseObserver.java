/*
 * Subclasses implement only onSuccess and onFailure; transport and parsing failures arrive through
 * onError and server-side errors through onNext, and both end in onFailure with a user-facing
 * message.
 */
package com.zennedor.library.http;

import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Unwraps the {@link HttpResult} envelope: a success code gives {@link #onSuccess} the data,
 * anything else (an error code, no network, a bad reply) gives {@link #onFailure} a message to
 * show.
 */
public abstract class BaseObserver<T> implements Observer<HttpResult<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (result.getCode() == HttpResult.SUCCESS) {
            onSuccess(result.getData());
        } else {
            // Without a msg the code is shown, e.g. code 500 becomes 请求失败(500); the exception
            // passed along carries the code too.
            String msg = result.getMsg() != null ? result.getMsg() : "请求失败(" + result.getCode() + ")";
            onFailure(new IllegalStateException("code " + result.getCode() + ": " + msg), msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg;
        // HttpException means a non-2xx HTTP status, shown with its number; IOException covers no
        // connection and timeouts; JsonParseException a body Gson could not map.
        if (e instanceof HttpException) {
            msg = "服务器错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof IOException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof JsonParseException) {
            msg = "数据解析失败";
        } else {
            msg = "请求失败";
        }
        onFailure(e, msg);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, String errorMsg);
}
