/*
 * Fills one WebView from the launching intent's extras. It chooses a source in a fixed order:
 * server text fetched by key, then an address, then inline markup. Every branch prepares the view
 * through WebViewUtil.getInstance on viewBinding.webView.
 */
package com.zennedor.jobwanted.activity

import com.zennedor.jobwanted.bean.SysBean
import com.zennedor.jobwanted.databinding.ActivityWebBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.WebViewUtil
import java.util.HashMap

/**
 * Web page with the "title" extra as its title. It shows the text stored on the server under the
 * "key" extra (agreements, about us, help), or else the "content" extra: a URL is opened, anything
 * else is shown as HTML.
 */
class WebActivity : BasicActivity<ActivityWebBinding>() {

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
    }

    override fun initData() {
        // Without extras nothing is set, leaving an empty title and page.
        val extras = intent?.extras ?: return
        viewBinding.titleBar.setTitle(extras.getString("title", ""))
        val key = extras.getString("key", "")
        val content = extras.getString("content", "")
        // key wins: when both key and content are set, content is ignored. startsWith("http") also
        // matches https addresses.
        if (key.isNotEmpty()) {
            getCodeValue(key)
        } else if (content.startsWith("http")) {
            // Sets the page up (links stay inside this page) before loading the address.
            WebViewUtil.getInstance(viewBinding.webView, null)
            viewBinding.webView.loadUrl(content)
        } else {
            // A missing content extra reads as "", so this branch then shows an empty page.
            WebViewUtil.getInstance(viewBinding.webView, null).initData(content)
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
    }

    /**
     * 获取展示内容
     */
    private fun getCodeValue(key: String) {
        val map = HashMap<String, String>()
        map["key"] = key
        map["type"] = "showContet"
        HttpRequest.send(this, RetrofitUtils.getApiServer().getSysCode(map), object : MyObserver<SysBean>(this) {
            override fun onSuccess(data: SysBean?) {
                // A null reply leaves the page blank, while a reply with a null codeValue shows
                // 暂无数据.
                data?.let {
                    WebViewUtil.getInstance(viewBinding.webView, null).initData(it.codeValue ?: "暂无数据")
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // A failure only shows a toast. The page stays empty and there is no retry.
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
