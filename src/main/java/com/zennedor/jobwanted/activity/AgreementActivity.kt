/*
 * Shows the first-run consent screen and, only after the user agrees, initialises the map SDK, the
 * X5 web kernel and JPush. initView reads the "isFirst" flag from the app's private preferences
 * and goes straight to LaunchActivity when the flag is already false. initLabel builds the consent
 * text with two tappable agreement links that open WebActivity. The agree handler writes the flag
 * back through the shared editor field before leaving, so later starts skip this screen, while
 * cancel just closes the activity.
 */
package com.zennedor.jobwanted.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.blankj.utilcode.util.LogUtils
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.databinding.ActivityLayoutAgreementBinding
import com.zennedor.library.BaseActivity
import com.zennedor.library.BaseApplication
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.utils.FileUtils
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsListener

class AgreementActivity : BaseActivity<ActivityLayoutAgreementBinding>()  {
    /**
     * Kept from initView so the agree handler can store the flag; it stays null until initView
     * runs.
     */
    private var editor: SharedPreferences.Editor? = null

    override fun initView() {
        setImmerseLayout(true)
        initLabel()

        val sharedPre = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        editor = sharedPre.edit()
        // A missing key reads as true, so a fresh install stays on this screen; only a stored
        // false, written by the agree button, forwards to LaunchActivity.
        if (!sharedPre.getBoolean("isFirst", true)) {
            mystartActivity(LaunchActivity::class.java)
            finish()
        }
    }

    override fun initData() {}

    override fun addListener() {
        viewBinding.btnAgree.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View) {
                // Privacy consent is passed to the map SDK before initialize is called on it, and
                // the coordinate type is set only after that.
                SDKInitializer.setAgreePrivacy(BaseApplication.getContext(),true);
                SDKInitializer.initialize(BaseApplication.getContext())
                //设置使用的坐标类型为BD09LL
                SDKInitializer.setCoordType(CoordType.BD09LL)
                //初始化X5内核
                LogUtils.e("TAG", "tbs=" + QbSdk.getTbsVersion(BaseApplication.getContext()))
                // A bundled kernel is installed only when X5 cannot load or reports version 0;
                // otherwise the kernel already present is kept.
                if (!QbSdk.canLoadX5(BaseApplication.getContext()) || QbSdk.getTbsVersion(
                        BaseApplication.getContext()
                    ) == 0
                ) {
                    QbSdk.reset(BaseApplication.getContext())
                    // The bundled package is chosen by the device's preferred ABI, the first entry
                    // of SUPPORTED_ABIS: arm64-v8a gets one asset copied to cache, the two 32-bit
                    // ARM names share the other, and any other ABI installs nothing here.
                    if (Build.SUPPORTED_ABIS[0] == "arm64-v8a") {
                        //加载自定义的arm64-v8a内核
                        QbSdk.installLocalTbsCore(
                            BaseApplication.getContext(),
                            46007,
                            FileUtils.copyAssetsCacheFile(
                                BaseApplication.getContext(),
                                "046007_x5.tbs.apk"
                            )
                        )
                    } else if (Build.SUPPORTED_ABIS[0] == "armeabi-v7a" || Build.SUPPORTED_ABIS[0] == "armeabi") {
                        //加载自定义的armeabi-v7a内核
                        QbSdk.installLocalTbsCore(
                            BaseApplication.getContext(),
                            45738,
                            FileUtils.copyAssetsCacheFile(
                                BaseApplication.getContext(),
                                "045738_x5.tbs.apk"
                            )
                        )
                    }
                }
                QbSdk.setDownloadWithoutWifi(true)
                // These settings are handed to initTbsSettings before initX5Environment is called
                // with the callbacks below.
                val map: MutableMap<String,Any> = HashMap()
                map.put("use_speedy_classloader", true)
                map.put("use_dexloader_service", true)
                QbSdk.initTbsSettings(map)
                QbSdk.initX5Environment(applicationContext, object : QbSdk.PreInitCallback {
                    override fun onCoreInitFinished() {
                        //内核初始化完成
                        LogUtils.e("TAG", " onCoreInitFinished")
                    }

                    /**
                     * 预初始化结束
                     */
                    override fun onViewInitFinished(isInit: Boolean) {
                        LogUtils.e("TAG", "TBS初始化=$isInit")
                    }
                })
                // The listener only logs download and install completion; progress is ignored.
                QbSdk.setTbsListener(object : TbsListener {
                    override fun onDownloadFinish(i: Int) {
                        LogUtils.e("TAG", "tbs下载成功！")
                    }

                    override fun onInstallFinish(i: Int) {
                        LogUtils.e("TAG", "tbs安装成功！")
                    }

                    override fun onDownloadProgress(i: Int) {}
                })
                // commit writes synchronously, so the flag is stored before LaunchActivity starts;
                // if editor were still null nothing would be saved and this screen would show
                // again.
                editor?.putBoolean("isFirst", false)
                editor?.commit()
                JCoreInterface.setWakeEnable(this@AgreementActivity, false)
                /*****Jpush初始化******/
                JPushInterface.setDebugMode(true) // 设置开启日志
                // JPush starts only after consent, with wake disabled just before it and debug
                // logging switched on.
                JPushInterface.init(this@AgreementActivity) // 初始化 JPush
                mystartActivity(LaunchActivity::class.java)
                finish()
            }
        })
        // Cancel closes the screen without saving the flag or starting any SDK, so the next launch
        // shows it again.
        viewBinding.btnCancel.setOnClickListener { finish() }
    }

    /******************
     * 标签
     */
    private fun initLabel() {
        val appName = resources.getString(R.string.app_name)
        val textView = viewBinding.tvInfo
        // The plain welcome text is set first; the two link spans are appended after it, so they
        // appear at the very end, after "查看完整版".
        textView.text = "欢迎来到 $appName!\n我们将通过《" + appName +
                "用户协议》和《隐私政策》帮助您了解我们为您提供的服务及收集、处理您个人信息的方式。" +
                "点击[同意并继续]按钮代表您已同意前述协议及以下约定。\n查看完整版"

        // The span covers the whole string, 0 to 6 for the six characters of 《用户协议》, so a tap
        // anywhere on it counts.
        val s1 = SpannableString("《用户协议》")
        s1.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // A transparent highlight hides the selection color that LinkMovementMethod would
                // paint over the tapped link.
                textView.highlightColor = ContextCompat.getColor(this@AgreementActivity,android.R.color.transparent)
                //协议
                val bundle = Bundle()
                // WebActivity gets a title and a key naming the document to show; the privacy link
                // below passes "privacyPolicy" the same way.
                bundle.putString("title", "用户协议")
                bundle.putString("key", "userAgreement")
                mystartActivity(WebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link style first, then underline and the theme color
                // override it.
                super.updateDrawState(ds)
                //显示下划线
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@AgreementActivity, R.color.theme)
            }
        }, 0, s1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(s1)
        textView.append(SpannableString(" 和 "))

        val s2 = SpannableString("《隐私政策》")
        s2.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                textView.highlightColor = ContextCompat.getColor(this@AgreementActivity,android.R.color.transparent)
                //协议
                val bundle = Bundle()
                bundle.putString("title", "隐私政策")
                bundle.putString("key", "privacyPolicy")
                mystartActivity(WebActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                //显示下划线
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(this@AgreementActivity, R.color.theme)
            }
        }, 0, s2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(s2)
        // Without LinkMovementMethod the ClickableSpans would draw but not respond to taps; long
        // press is also disabled on the text view.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.isLongClickable = false
    }
}
