/*
 * Shows one CollegeBean handed over in the intent extras under "data": its title, its creation
 * time after a fixed label, and its content rendered in a WebView through WebViewUtil. If the
 * extras or the "data" entry are missing, nothing is written and the layout keeps its defaults.
 * The title bar's left button closes the screen.
 */
package com.zennedor.jobwanted.activity.eposition

import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.CollegeBean
import com.zennedor.jobwanted.databinding.ActivityEpositionCareernewsDetailsBinding
import com.zennedor.library.utils.WebViewUtil

class CareernewsDetailsActivity : BasicActivity<ActivityEpositionCareernewsDetailsBinding>() {
    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
    }

    override fun initData() {
        var bean: CollegeBean? = null
        if(intent!=null&&intent.extras!=null){
            intent.extras!!.apply {
                val data = getSerializable("data")
                if(data!=null){
                    // The sender must put a CollegeBean under "data"; any other Serializable type
                    // makes this cast throw ClassCastException.
                    bean = data as CollegeBean
                }
            }
        }
        bean?.let {
            viewBinding.tvTitle.text = it.title?:""
            viewBinding.tvTime.text = "发布时间 "+(it.createTime?:"")
            // A null content is replaced by fixed placeholder text, so the WebView is still given
            // a string.
            WebViewUtil.getInstance(viewBinding.webView,null).initData(it.content?:"暂无内容")
        }

    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
    }

}
