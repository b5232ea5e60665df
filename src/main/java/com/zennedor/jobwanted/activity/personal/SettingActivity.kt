/*
 * Settings screen that shows the stored account and a recommendation switch, and links to web
 * pages, account cancellation and logout. When LoginUtils reports no login, the account row, the
 * cancellation and logout buttons and their divider lines are hidden. The switch state is read
 * from and written straight back to the "isTuijian" preference. The three web entries open
 * WebActivity with a title and key bundle. Logout runs only after the dialog callback confirms,
 * and then clears local state and returns to MainActivity.
 */
package com.zennedor.jobwanted.activity.personal

import android.os.Bundle
import android.view.View
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.MainActivity
import com.zennedor.jobwanted.activity.WebActivity
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.databinding.ActivityPersonalSettingBinding
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.utils.ActivityCollector
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import cn.jpush.android.api.JPushInterface
import org.greenrobot.eventbus.EventBus

/**
 * 设置
 */
class SettingActivity : BasicActivity<ActivityPersonalSettingBinding>(), IClickListener {

    override fun initView() {
        //设置沉浸式
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        // Guests see only the agreement, privacy, about and switch rows; the dividers are hidden
        // too so no stray lines remain.
        if (LoginUtils.isUnLogin()) {
            viewBinding.layoutAcc.visibility = View.GONE
            viewBinding.btnUnregs.visibility = View.GONE
            viewBinding.btnLoginOut.visibility = View.GONE
            viewBinding.vlinezx.visibility=View.GONE
            viewBinding.vlinetc.visibility=View.GONE
        }
    }

    override fun initData() {
        // The default is "", so an account that was never stored shows blank; the cast assumes the
        // preference was saved as a String.
        val acc = SharedPreferencesUtils.getParam("acc", "") as String
        viewBinding.tvTel.text = acc
        val isOpen = SharedPreferencesUtils.getParam("isTuijian", false) as Boolean
        viewBinding.swOff.isChecked = isOpen
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }

        viewBinding.btnUserAgreement.setOnClickListener(this)
        viewBinding.btnPrivacyPolicy.setOnClickListener(this)
        viewBinding.btnAbout.setOnClickListener(this)
        viewBinding.btnUnregs.setOnClickListener(this)
        viewBinding.btnLoginOut.setOnClickListener(this)
        // Each toggle is written immediately; there is no separate save step.
        viewBinding.swOff.setOnCheckedChangeListener { _, isChecked ->
            SharedPreferencesUtils.setParam("isTuijian", isChecked)
        }
    }

    /**
     * One handler serves all five buttons that registered this activity as their listener in
     * addListener.
     */
    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnUserAgreement -> {
                // Each web entry passes a visible title plus a key in the bundle to WebActivity.
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("key", "userAgreement")
                mystartActivity(WebActivity::class.java, bundle)
            }
            R.id.btnPrivacyPolicy -> {
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("key", "privacyPolicy")
                mystartActivity(WebActivity::class.java, bundle)
            }
            R.id.btnAbout -> {
                val bundle = Bundle()
                bundle.putString("title", "关于我们")
                bundle.putString("key", "aboutUs")
                mystartActivity(WebActivity::class.java, bundle)
            }
            R.id.btnUnregs -> {
                mystartActivity(UnRegsActivity::class.java)
            }
            R.id.btnLoginOut -> {
                CommonDialogUtils.showDialog(this, "确认退出登录？", object :
                    OnCallback<String> {
                    override fun callback(t: String) {
                        // Only "1" counts as confirmation; any other callback value leaves the
                        // user logged in.
                        if ("1" != t) return
                        JPushInterface.deleteAlias(this@SettingActivity, 1001)
                        // Wipes all stored preferences, including the account shown above and the
                        // "isTuijian" switch value.
                        SharedPreferencesUtils.clearData()
                        ActivityCollector.finishAllExcludeList(
                            MainActivity::class.java
                        )
                        // Posted sticky so that a subscriber registering after this call still
                        // receives the login action.
                        EventBus.getDefault().postSticky(EventBean("action_login"))
                    }
                })
            }
        }
    }
}
