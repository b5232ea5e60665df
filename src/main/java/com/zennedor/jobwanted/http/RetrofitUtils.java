/*
 * Supplies the app's Retrofit HttpService and the settings that BaseHttpManager asks for: base
 * URL, per-request headers, broadcast actions with their status codes, single-login mode and a
 * logging interceptor. getApiServer creates one RetrofitUtils on first use and keeps only the
 * service built from its retrofit field. The headers method reads the stored login token and adds
 * a timestamp-based signature.
 */
package com.zennedor.jobwanted.http;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.zennedor.jobwanted.MyApplication;
import com.zennedor.library.http.BaseHttpManager;
import com.zennedor.library.utils.MD5Utils;
import com.zennedor.library.utils.SharedPreferencesUtils;

import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public class RetrofitUtils extends BaseHttpManager {
    /**
     * volatile pairs with the double-checked lock in getApiServer, so another thread never sees a
     * partly built service.
     */
    private static volatile HttpService httpService;

    private RetrofitUtils() {
        super(MyApplication.getContext());
    }

    public static HttpService getApiServer() {
        if (httpService == null) {
            synchronized (RetrofitUtils.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a service.
                if (httpService == null) httpService = new RetrofitUtils().getRetrofit();
            }
        }
        return httpService;
    }

    public HttpService getRetrofit() {
        return retrofit.create(HttpService.class);
    }

    @Override
    protected String getBaseUrl() {
        // A system property of this name overrides the server address; without it, the default is
        // used.
        return System.getProperty("jobwanted.server", "http://203.0.113.1:9000/");
    }

    @Override
    protected HashMap<String, String> headers() {
        // The token is read from preferences on every call, so a login or logout takes effect on
        // the next headers call without rebuilding anything.
        String token = (String) SharedPreferencesUtils.getParam("token", "");
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            map.put("token", "" + token);
        }

        map.put("api-version", "1");

        // 请求签名：对 时间戳 + 盐值 + 随机数 做两次MD5
        long currentTimeMillis = System.currentTimeMillis();
        // Math.random() renders as a decimal string, for example "0.4821…", and the same string is
        // both hashed and sent as rand.
        String rand = Math.random() + "";
        String apiSecret = currentTimeMillis + "API_SALT_PLACEHOLDER" + rand;
        // Timestamp, fixed salt and rand are concatenated, then MD5 is applied twice. Because
        // timestamp and rand are also sent as headers, the same input string can be rebuilt from
        // the request.
        apiSecret = MD5Utils.MD5(MD5Utils.MD5(apiSecret));

        map.put("apiSecret", "" +  apiSecret);
        map.put("timestamp", "" +  currentTimeMillis);
        map.put("rand", rand);
        return map;
    }

    @Override
    protected String unLoginAction() { //未登录的广播过滤器
        return null;
    }


    @Override
    protected int unLoginCode() { //http请求状态码需要跟服务端约定
        return 0;
    }


    @Override
    protected String otherDevicesLoginAction() { //其它设备登录的广播
        return context.getPackageName();
    }

    @Override
    protected int otherDevicesLoginCode() { //其它设备登录广播
        // Status 401 is paired with the broadcast action returned above, which is this app's
        // package name.
        return 401;
    }

    @Override
    protected String accountFrozenAction() { //账号冻结广播
        return null;
    }

    @Override
    protected int accountFrozenCode() { //http请求状态码需要跟服务端约定
        return 0;
    }

    @Nullable
    @Override
    protected HashMap<String, String> params() {
        return null;
    }

    @Override
    protected boolean isSingleLogin() {
        return true;
    }

    @Override
    protected String sslName() {
        return null;
    }

    @Override
    protected Interceptor getLogInterceptor() {
        //使用HttpLoggingInterceptor记录请求情况
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The token header is redacted in the logs, although BODY level still logs full request
        // and response bodies.
        logging.redactHeader("token");
        return logging;
    }
}
