/*
 * Starts app-wide services when the process starts. The utility libraries and the receiver for the
 * other-device-login broadcast are set up on every start. The SDKs in initSdk start only once the
 * stored "isFirst" flag is false. initSdk runs three steps in order: the map SDK's consent,
 * start-up and BD09LL coordinates, then the X5 web core, then push.
 */
package com.zennedor.jobwanted

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.blankj.utilcode.util.Utils
import com.tencent.smtt.sdk.QbSdk
import com.zennedor.jobwanted.jpush.OfflineReceiver
import com.zennedor.library.BaseApplication
import com.zennedor.library.utils.FileUtils
import razerdp.basepopup.BasePopupInitializer

/**
 * The app's Application. Third-party SDKs start only after the user has agreed to the terms:
 * AgreementActivity starts them at the moment of consent, and this class on every later start.
 */
open class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        // Libraries that normally start from a merged manifest provider.
        Utils.init(this)
        BasePopupInitializer().attachInfo(this, null)

        // The HTTP layer (RetrofitUtils.otherDevicesLoginAction) broadcasts the package name as the
        // action when the account has logged in on another device.
        val filter = IntentFilter(packageName)
        // TIRAMISU added the flag argument. RECEIVER_NOT_EXPORTED lets only this app's own
        // broadcasts reach OfflineReceiver, and older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(OfflineReceiver(), filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(OfflineReceiver(), filter)
        }

        // Same flag and preferences file as AgreementActivity.
        if (!getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean("isFirst", true)) {
            // A missing key reads as true, so nothing in initSdk starts until the flag has been
            // written as false.
            initSdk()
        }
    }

    /**
     * The SDK set-up AgreementActivity runs on consent.
     */
    private fun initSdk() {
        SDKInitializer.setAgreePrivacy(this, true)
        SDKInitializer.initialize(this)
        SDKInitializer.setCoordType(CoordType.BD09LL)

        // The bundled core files are installed only when X5 cannot load or reports version 0;
        // otherwise the core already on the device is kept.
        if (!QbSdk.canLoadX5(this) || QbSdk.getTbsVersion(this) == 0) {
            QbSdk.reset(this)
            // Only the first, preferred ABI decides which asset file is copied out and installed.
            // An ABI matching neither branch, such as x86, installs nothing here.
            if (Build.SUPPORTED_ABIS[0] == "arm64-v8a") {
                QbSdk.installLocalTbsCore(this, 46007, FileUtils.copyAssetsCacheFile(this, "046007_x5.tbs.apk"))
            } else if (Build.SUPPORTED_ABIS[0] == "armeabi-v7a" || Build.SUPPORTED_ABIS[0] == "armeabi") {
                QbSdk.installLocalTbsCore(this, 45738, FileUtils.copyAssetsCacheFile(this, "045738_x5.tbs.apk"))
            }
        }
        QbSdk.setDownloadWithoutWifi(true)
        // These settings are handed over before initX5Environment starts the core.
        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        // Both callbacks are empty, so nothing here waits for the core or reacts to its result.
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {}

            override fun onViewInitFinished(isInit: Boolean) {}
        })

        // Wake-up is turned off before JPushInterface.init, so push starts with it already
        // disabled.
        JCoreInterface.setWakeEnable(this, false)
        JPushInterface.init(this)
    }
}
