/*
 * Shows advisory text chosen by the "title" extra. The title is mapped to a fixed codeKey, which
 * is sent with type "showContet" to the getSysCode request, and the returned codeValue is rendered
 * in a WebView. The consult button sends logged-out users to login; otherwise it opens
 * IntentionPostActivity with the same extras, title included.
 */
package com.zennedor.jobwanted.activity.eposition

import android.view.View
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.LoginActivity
import com.zennedor.jobwanted.databinding.ActivityEpositionIntentionBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.jobwanted.bean.SysBean
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.WebViewUtil
import java.util.HashMap

class IntentionDetailsActivity : BasicActivity<ActivityEpositionIntentionBinding>() {

    /**
     * Stays empty until initData maps the title, and a title outside the five known ones also
     * leaves it empty.
     */
    private var codeKey = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
    }

    override fun initData() {
        intent?.apply {
            extras?.apply {
                var title = getString("title","")
                viewBinding.titleBar.setTitle(title)
                // Only exact title matches pick a key; for example, "职业测评" selects "jobTest", and
                // any other title selects "".
                codeKey = when(title){
                    "简历提升" ->"resumeLevelUp"
                    "职业测评" ->"jobTest"
                    "职业管家" ->"jobManager"
                    "职业规划" ->"jobDesign"
                    "面试辅导" ->"faceTeach"
                    else -> ""
                }
                // The fetch runs only inside the extras block, so no request is made when the
                // intent has no extras.
                getCodeValue()
            }
        }
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
        viewBinding.btnConsult.setOnClickListener(object :IClickListener{
            override fun onClickView(v: View?) {
                if(LoginUtils.isUnLogin()){
                    mystartActivity(LoginActivity::class.java)
                    return
                }
                // The whole extras bundle is passed on, so IntentionPostActivity gets the same
                // "title" this screen was opened with.
                mystartActivity(IntentionPostActivity::class.java,intent?.extras)
            }

        })
    }

    /**
     * 获取展示内容
     * */
    private fun getCodeValue(){
        val map = HashMap<String, String>()
        map["key"] = codeKey
        map["type"] = "showContet"
        HttpRequest.send(this, RetrofitUtils.getApiServer().getSysCode(map),object :MyObserver<SysBean>(this@IntentionDetailsActivity){
            override fun onSuccess(data: SysBean?) {
                data?.apply {
                    // A null codeValue shows placeholder text, and a null SysBean leaves the
                    // WebView untouched.
                    WebViewUtil.getInstance(viewBinding.webView,null).initData(codeValue?:"暂无数据")
                }
            }

            // On failure only a toast is shown, and the WebView stays empty.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }
}
