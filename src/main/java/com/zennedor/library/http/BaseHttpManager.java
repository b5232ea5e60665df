/*
 * Subclasses answer the hooks for base URL, headers, query parameters, result codes and broadcast
 * actions, and the constructor wires them into one OkHttp client behind Retrofit. Each request
 * passes addHeadersAndParams, then checkCode, then the optional log interceptor before reaching
 * the network, and the reply comes back through them in reverse. checkCode reads the envelope code
 * on OkHttp's thread before Retrofit parses the body, and onCode turns matching codes into
 * package-local broadcasts.
 */
package com.zennedor.library.http;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit: OkHttp adds the subclass's headers and common parameters to each
 * request and logs it; replies are parsed with Gson and returned as RxJava 3 Observables.
 *
 * A reply whose {@link HttpResult} code is the "not logged in", "logged in on another device" or
 * "account frozen" code is broadcast with the matching action (when that action is not null).
 */
public abstract class BaseHttpManager {

    protected Context context;
    protected Retrofit retrofit;

    /**
     * getBaseUrl and getLogInterceptor are called from this constructor, before any subclass field
     * initializers run, so they must return values that do not depend on subclass fields.
     */
    public BaseHttpManager(Context context) {
        this.context = context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(this::addHeadersAndParams)
                .addInterceptor(this::checkCode);
        // Application interceptors run in the order added, so the log interceptor, added last,
        // sees the request with headers and parameters already applied.
        Interceptor logInterceptor = getLogInterceptor();
        if (logInterceptor != null) {
            builder.addInterceptor(logInterceptor);
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * headers() and params() are asked again on every request. header() replaces a header of the
     * same name, while addQueryParameter appends, so a name already in the URL appears twice:
     * ?page=1 with params {page=2} becomes ?page=1&page=2.
     */
    private Response addHeadersAndParams(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        HashMap<String, String> headers = headers();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        HashMap<String, String> params = params();
        if (params != null) {
            HttpUrl.Builder url = request.url().newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(url.build());
        }
        return chain.proceed(builder.build());
    }

    /**
     * Reads the envelope's code from a copy of the reply body, leaving the body for Retrofit.
     */
    private Response checkCode(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        try {
            // peekBody buffers a copy of the whole body in memory; the response's own body stays
            // unread for Retrofit.
            JsonElement json = JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string());
            if (json.isJsonObject()) {
                JsonObject envelope = json.getAsJsonObject();
                // Replies that are arrays, primitives or objects without a primitive code send
                // nothing. A string code such as "401" is read as 401; one that is not a number
                // throws NumberFormatException and is swallowed below.
                if (envelope.has("code") && envelope.get("code").isJsonPrimitive()) {
                    onCode(envelope.get("code").getAsInt());
                }
            }
        } catch (RuntimeException e) {
            // Not a JSON envelope: nothing to report.
        }
        return response;
    }

    /**
     * The three checks are independent, so if two hooks return the same code both broadcasts go
     * out for one reply.
     */
    private void onCode(int code) {
        if (code == unLoginCode()) {
            sendAction(unLoginAction());
        }
        if (isSingleLogin() && code == otherDevicesLoginCode()) {
            sendAction(otherDevicesLoginAction());
        }
        if (code == accountFrozenCode()) {
            sendAction(accountFrozenAction());
        }
    }

    private void sendAction(@Nullable String action) {
        if (action != null) {
            // setPackage limits delivery to receivers in this app's own package.
            context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        }
    }

    protected abstract String getBaseUrl();

    /**
     * Headers for each request (asked again for every request).
     */
    protected abstract HashMap<String, String> headers();

    /**
     * Broadcast action for "not logged in", or null for none.
     */
    protected abstract String unLoginAction();

    protected abstract int unLoginCode();

    /**
     * Broadcast action for "logged in on another device", or null for none; used only when
     * {@link #isSingleLogin()}.
     */
    protected abstract String otherDevicesLoginAction();

    protected abstract int otherDevicesLoginCode();

    /**
     * Broadcast action for "account frozen", or null for none.
     */
    protected abstract String accountFrozenAction();

    protected abstract int accountFrozenCode();

    /**
     * Query parameters added to every request, or null.
     */
    @Nullable
    protected abstract HashMap<String, String> params();

    /**
     * Whether an account may be logged in on one device only.
     */
    protected abstract boolean isSingleLogin();

    /**
     * Name of a certificate to trust; not read here (the system trust store is used).
     */
    protected abstract String sslName();

    /**
     * Logging interceptor, added last; may be null.
     */
    protected abstract Interceptor getLogInterceptor();
}
