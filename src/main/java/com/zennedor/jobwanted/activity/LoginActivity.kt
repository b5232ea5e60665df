/*
 * Runs a phone-number and verification-code login screen. Tapping send validates the number,
 * fetches a server timestamp, then requests a code signed with an MD5 of number, timestamp and a
 * fixed suffix; success fills the code field and starts a 60-second button countdown. Tapping
 * login requires the agreement checkbox, a valid number and a non-empty code, then posts them. The
 * response either hands the token to a profile-completion screen or stores it and broadcasts a
 * sticky login event.
 */
package com.zennedor.jobwanted.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import cn.jpush.android.api.JPushInterface
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.personal.UserInfoActivity
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.LoginInfoBean
import com.zennedor.jobwanted.databinding.ActivityLoginBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.TimerCount
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.RegexUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import org.greenrobot.eventbus.EventBus

class LoginActivity : BasicActivity<ActivityLoginBinding>(), IClickListener {


    /**
     * Created in initView, started only after a code request succeeds, and cancelled in onDestroy
     * so it stops ticking once the screen is gone.
     */
    private var timerCount: TimerCount? = null


    override fun initView() {
        setImmerseLayout(viewBinding?.titleBar?.layoutRoot, true)
        // Counts down 60000 ms in 1000 ms steps on the send button, which gives 60 ticks before it
        // finishes.
        timerCount = TimerCount(viewBinding?.btnSend, 60000, 1000)
        initLabel()

    }

    override fun addListener() {
        viewBinding?.titleBar?.setLeftLayoutClickListener { finish() }
        viewBinding?.btnSend?.setOnClickListener(this)
        viewBinding?.btnLogin?.setOnClickListener(this)
    }


    /**
     * Builds the checkbox label as the fixed prefix followed by two clickable titles joined by " 和
     * ". Each title opens WebActivity with its own title and key.
     */
    private fun initLabel() {
        viewBinding?.cbAgreement?.text = "我已阅读并同意"
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Makes the highlight transparent so a tap on the link shows no coloured selection
                // background.
                viewBinding?.cbAgreement?.highlightColor = ContextCompat.getColor(
                    this@LoginActivity, android.R.color.transparent
                )
                val bundle = Bundle()
                bundle.putString("title", "用户协议")
                bundle.putString("key", "userAgreement")
                mystartActivity(WebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去掉下划线
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.theme)
            }
        }
        // The span covers the whole bracketed title, from 0 to its length, so any tap on it
        // triggers the click.
        val spanAgree = SpannableString("《用户协议》")
        spanAgree.setSpan(clickSpan, 0, spanAgree.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding?.cbAgreement?.append(spanAgree)
        viewBinding?.cbAgreement?.append(SpannableString(" 和 "))


        val clickSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                viewBinding?.cbAgreement?.highlightColor = ContextCompat.getColor(
                    this@LoginActivity, android.R.color.transparent
                )
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("key", "privacyPolicy")
                mystartActivity(WebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false //去掉下划线
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.theme)
            }
        }
        val privacyAgree = SpannableString("《隐私政策》")
        privacyAgree.setSpan(clickSpan2, 0, privacyAgree.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding?.cbAgreement?.append(privacyAgree)
        // Without LinkMovementMethod, taps on the ClickableSpans would not be dispatched and only
        // the checkbox itself would react.
        viewBinding?.cbAgreement?.movementMethod = LinkMovementMethod.getInstance()
        viewBinding?.cbAgreement?.isLongClickable = false
    }


    override fun initData() {

    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            R.id.btnSend -> {
                // Spaces are removed before validation, so "138 0013 8000" is checked as
                // "13800138000".
                val tel = viewBinding?.editTel?.text.toString().replace(" ", "")
                if (TextUtils.isEmpty(tel)) {
                    IToastUtils.showToast("请输入手机号")
                    return
                }
                if (!RegexUtils.isMobileNum(tel)) {
                    IToastUtils.showToast("请输入正确的手机号")
                    return
                }
                // Starts the two-step request chain; the countdown does not start here but only
                // after getCode succeeds.
                getTimestamp(tel)
            }
            R.id.btnLogin -> {
                // The agreement check runs before any field validation. A null binding counts as
                // unchecked.
                if (!(viewBinding?.cbAgreement?.isChecked ?: false)) {
                    IToastUtils.showToast("请先阅读并同意协议")
                    return
                }
                val tel = viewBinding?.editTel?.text.toString().replace(" ", "")
                val code = viewBinding?.editCode?.text.toString().replace(" ", "")
                if (TextUtils.isEmpty(tel)) {
                    IToastUtils.showToast("请输入手机号")
                    return
                }
                if (!RegexUtils.isMobileNum(tel)) {
                    IToastUtils.showToast("请输入正确的手机号")
                    return
                }
                if (TextUtils.isEmpty(code)) {
                    IToastUtils.showToast("请输入验证码")
                    return
                }
                // codeLogin reads both fields again instead of taking the values validated here.
                codeLogin()
            }
        }
    }


    /*发送验证码*/
    private fun getTimestamp(tel: String) {
        // The loading indicator is shown here and hidden by whichever later callback ends the
        // chain: this failure, or getCode's success or failure.
        startLoading()
        val map = HashMap<String, String>()
        map["account"] = tel
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().getTimestamp(map),
            object : MyObserver<String>() {
                override fun onSuccess(data: String?) {
                    // A null timestamp becomes an empty string, so the code request is still sent
                    // and the signature is hashed without a timestamp.
                    getCode(tel, data ?: "")
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            })
    }

    private fun getCode(tel: String, time: String) {
        val map = HashMap<String, String>()
        map["account"] = tel
        // The signature is the MD5 of the number, the timestamp and the suffix joined with no
        // separator, so both sides must concatenate in this exact order.
        map["secret"] = MD5Utils.MD5("${tel}${time}YOUR_SECRET_SALT")
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().getCode(map),
            object : MyObserver<String>() {
                override fun onSuccess(data: String?) {
                    // Writes the returned string straight into the code field, then starts the
                    // countdown.
                    viewBinding?.editCode?.setText(data ?: "")
                    timerCount?.start()
                    stopLoading()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    stopLoading()
                }
            })
    }

    /*验证码登录*/
    fun codeLogin() {
        // Reads the fields with spaces removed, matching the values that onClickView validated.
        val acc = viewBinding?.editTel?.text.toString().replace(" ", "")
        val code = viewBinding?.editCode?.text.toString().replace(" ", "")
        val map = HashMap<String, String>()
        map["account"] = acc
        map["msgCode"] = code
        map["userType"] = "user"
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().codeLogin(map),
            object : MyObserver<LoginInfoBean>(this) {
                override fun onSuccess(data: LoginInfoBean?) {
                    data?.let {
                        it.userInfo?.let {
                            // These preferences are written only when userInfo is present. A
                            // response without userInfo skips them but still goes through the
                            // token branch below.
                            SharedPreferencesUtils.setParam("acc", acc)
                            SharedPreferencesUtils.setParam("areaId", it.jobAreaId)
                            SharedPreferencesUtils.setParam("areaName", it.areaName)
                            // Registers the user's id as the JPush alias for this device.
                            JPushInterface.setAlias(this@LoginActivity, 1001, it.id);
                        }
                        // When perfectInfo is "0", the token goes only in the bundle for
                        // UserInfoActivity and is not saved. The preferences and the login event
                        // are then left to that screen.
                        if ("0" == it.perfectInfo) {
                            val bundle = Bundle()
                            bundle.putString("from", "1")
                            bundle.putString("token", it.token)
                            mystartActivity(UserInfoActivity::class.java, bundle)
                        } else {
                            // The event is posted as sticky, so subscribers that register after
                            // this screen closes still receive it.
                            SharedPreferencesUtils.setParam("token", it.token)
                            EventBus.getDefault().postSticky(EventBean("action_login"))
                        }
                        // Closes the login screen after either branch. A null response leaves the
                        // screen open with no message.
                        finish()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep updating the button after the activity is
        // destroyed.
        timerCount?.cancelTimer()
    }
}
