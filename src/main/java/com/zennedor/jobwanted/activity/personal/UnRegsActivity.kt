/*
 * Shows the account-cancellation agreement and, after the user confirms, cancels the account.
 * initData fetches the agreement text by key and renders it in a web view. The confirm button
 * opens a dialog whose callback value "1" triggers logoff. A successful logoff clears stored
 * preferences, posts a sticky login event and finishes the collected activities except
 * MainActivity.
 */
package com.zennedor.jobwanted.activity.personal

import android.view.View
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.MainActivity
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.SysBean
import com.zennedor.jobwanted.databinding.ActivityEpositionIntentionBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.ActivityCollector
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.library.utils.WebViewUtil
import org.greenrobot.eventbus.EventBus

/**
 * @Description: 注销账号
 */
class UnRegsActivity : BasicActivity<ActivityEpositionIntentionBinding>() {

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.setTitle("注销账号")
        viewBinding.btnConsult.setText("确认注销")
    }

    override fun initData() {
        getCodeValue()
    }

    override fun addListener() {

        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.btnConsult.setOnClickListener(object : IClickListener {
            override fun onClick(view: View?) {
                super.onClick(view)
            }

            override fun onClickView(view: View?) {
                CommonDialogUtils.showDialog(
                    this@UnRegsActivity,
                    "确认注销账号？", object : OnCallback<String> {
                        override fun callback(t: String) {
                            // Only "1" leads to logoff. Any other value from the dialog does
                            // nothing, and the user stays on this screen.
                            when (t) {
                                "1" -> logoff()
                            }
                        }
                    })
            }
        })

    }

    private fun getCodeValue() {

        val map = HashMap<String, String>()
        /**
        UnRegsActivity：  logOffAgreement
        */
        map["key"] = "logOffAgreement"
        map["type"] = "showContet"
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer()
                .getSysCode(map),
            object : MyObserver<SysBean?>(this) {
                override fun onSuccess(data: SysBean?) {
                    if (data != null) {
                        // Falls back to "暂无数据" when codeValue is null. A null SysBean leaves the
                        // web view untouched.
                        WebViewUtil.getInstance(viewBinding.webView, null)
                            .initData(data.codeValue ?: "暂无数据")
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    fun logoff() {

        HttpRequest.send(this, RetrofitUtils.getApiServer().logoff(),
            object : MyObserver<String>(this) {
                override fun onSuccess(data: String?) {
                    // Stored data is cleared before the event is posted, so any screen reacting to
                    // it sees the logged-out state.
                    SharedPreferencesUtils.clearData()
                    // The event is posted as sticky, so a subscriber that registers after this
                    // post still receives it.
                    EventBus.getDefault().postSticky(EventBean("action_login"))
                    ActivityCollector.finishAllExcludeList(MainActivity::class.java)
                    IToastUtils.showToast("注销成功")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // On failure nothing is cleared and the user stays on this screen.
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

}
