/*
 * Shows one notice. It reads the "id" extra, requests that notice from the API server, and fills
 * the title and time. The notice content is rendered into the web view.
 */
package com.zennedor.jobwanted.activity.news

import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.MsgBean
import com.zennedor.jobwanted.databinding.ActivityEpositionCareernewsDetailsBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.WebViewUtil

/**
 * 消息详情
 */
class NoticeDetailsActivity : BasicActivity<ActivityEpositionCareernewsDetailsBinding>() {

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.setTitle("公告详情")
    }

    override fun initData() {
        intent?.let {
            it.extras?.let { ex ->
                val id = ex.getString("id", "")
                getNoticeInfo(id)
            }
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
    }

    fun getNoticeInfo(id: String) {
        val map = HashMap<String, String>()
        map["noticeId"] = id
        HttpRequest.send(this, RetrofitUtils.getApiServer().getNoticeInfo(map), object : MyObserver<MsgBean?>() {
            override fun onSuccess(data: MsgBean?) {
                // A null response leaves the views blank; a failure only shows a toast.
                data?.let {
                    viewBinding.tvTitle.setText(it.title)
                    viewBinding.tvTime.setText(it.createTime)
                    // The content string is loaded into the layout's webView through WebViewUtil.
                    WebViewUtil.getInstance(viewBinding.webView, null).initData(it.content)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
