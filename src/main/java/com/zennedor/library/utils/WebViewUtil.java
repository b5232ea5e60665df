/*
 * Configures a WebView once at construction, then loads HTML fragments into it, wrapped in a page
 * with a viewport and image-width styles.
 */
package com.zennedor.library.utils;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows server HTML (rich text) in a WebView, scaled to the screen width.
 */
public class WebViewUtil {

    private final WebView webView;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private WebViewUtil(WebView webView, Object jsInterface) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode zooms the page out to fit the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        if (jsInterface != null) {
            webView.addJavascriptInterface(jsInterface, "android");
        }
    }

    /**
     * @param jsInterface object exposed to the page's JavaScript as "android", or null
     */
    public static WebViewUtil getInstance(WebView webView, Object jsInterface) {
        return new WebViewUtil(webView, jsInterface);
    }

    /**
     * Loads an HTML fragment; images are kept within the screen width.
     */
    public void initData(String html) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>"
                + (html != null ? html : "") + "</body></html>";
        // With no base URL, relative links and images in the fragment have nothing to resolve
        // against; null html gives an empty body.
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
