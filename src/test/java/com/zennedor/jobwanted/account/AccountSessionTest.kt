/*
 * Tests login, profile, logout, forced logout, deregistering and settings against the shared
 * server. Each test drives real activities through Robolectric and opens each next screen from the
 * intent the previous screen recorded. Account state is set up either through the UI or directly
 * through TestSupport's API calls. Each test uses its own phone number, so server-side accounts
 * never collide. The checks look at toasts, dialogs, preferences, sticky EventBus events and the
 * server's answers.
 */
package com.zennedor.jobwanted.account

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
import com.zennedor.jobwanted.activity.LoginActivity
import com.zennedor.jobwanted.activity.MainActivity
import com.zennedor.jobwanted.activity.WebActivity
import com.zennedor.jobwanted.activity.personal.JobIntentionAddActivity
import com.zennedor.jobwanted.activity.personal.SettingActivity
import com.zennedor.jobwanted.activity.personal.UnRegsActivity
import com.zennedor.jobwanted.activity.personal.UserInfoActivity
import com.zennedor.jobwanted.activity.position.SelectCityActivity
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.PerfectInfoBean
import com.zennedor.jobwanted.bean.RegionListBean
import com.zennedor.jobwanted.bean.UserJobWanted
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.jobwanted.utils.TimerCount
import com.zennedor.library.BaseTitleBar
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.utils.SharedPreferencesUtils
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import com.zennedor.library.R as LR

/** Account and session: legal pages, SMS login, first profile, logout, forced logout, deregistering, settings. */
@RunWith(RobolectricTestRunner::class)
class AccountSessionTest {
    /**
     * Getters, so each use reads the Application of the running test instead of one kept from an
     * earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = RetrofitUtils.getApiServer()

    @Before
    fun noOldSignal() {
        TestSupport.server
        // EventBus.getDefault is process-wide, so a sticky action_login left by an earlier test
        // would otherwise satisfy this test's checks.
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun <A : Activity> open(from: Activity, type: Class<A>): A {
        // Fails unless from's next recorded start targets type, then builds that activity with the
        // same intent so its extras arrive.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The home screen with its 我的 tab shown; [tel] logs in while the home screen is up (a home screen started
     * logged in belongs to the 职位 tab's jobs).
     */
    private fun personalTab(tel: String? = null): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tel?.let { TestSupport.login(it) }
        TestSupport.click(main.findViewById(R.id.btnNavMy))
        return main
    }

    private fun settings(main: MainActivity): SettingActivity {
        TestSupport.click(main.findViewById(R.id.btnSetting))
        return open(main, SettingActivity::class.java)
    }

    /** On the login screen: types [tel], has the code sent (it is filled in), ticks the terms and logs in. */
    private fun logIn(login: LoginActivity, tel: String) {
        login.findViewById<EditText>(R.id.editTel).setText(tel)
        TestSupport.click(login.findViewById(R.id.btnSend))
        // The code field filling in shows that the send request was answered.
        TestSupport.idleUntil { login.findViewById<EditText>(R.id.editCode).text.isNotEmpty() }
        login.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        TestSupport.click(login.findViewById(R.id.btnLogin))
        // The login screen finishing is the sign that login completed.
        TestSupport.idleUntil { login.isFinishing }
    }

    /** Picks a position in each named column of the picker now shown, then confirms it. */
    private fun pick(vararg columns: Pair<String, Int>) {
        // The picker is the newest dialog; its columns and button are found by tags such as
        // options1, year, month, day and submit.
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        for ((column, position) in columns) {
            val list = picker.findViewWithTag<ListView>(column)
            // performItemClick with the position as the id selects that row the way a user tap
            // would.
            list.performItemClick(list, position, position.toLong())
        }
        TestSupport.click(picker.findViewWithTag("submit"))
    }

    /** Answers the confirm dialog now shown, after checking its question. */
    private fun confirm(question: String, yes: Boolean = true) {
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's title and buttons come from the library's R (LR), not the app's.
        assertEquals(question, dialog.findViewById<TextView>(LR.id.tvTitle).text.toString())
        TestSupport.click(dialog.findViewById(if (yes) LR.id.btnEnter else LR.id.btnCancel))
    }

    /**
     * Stays null until the WebView has been given data through loadDataWithBaseURL, which is why
     * callers poll it with idleUntil.
     */
    private fun webData(activity: Activity) = shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data

    /**
     * Returns the message of whatever block threw, or null if it returned normally; together with
     * TestSupport.call this captures the server's error text.
     */
    private fun failure(block: () -> Any?): String? = runCatching(block).exceptionOrNull()?.message

    /**
     * The preferences named after the package, where the consent flag isFirst is kept; tests check
     * that it survives logouts.
     */
    private fun consent() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)

    // ---------------------------------------------------------------- jobs

    @Test
    fun readHelpPage() {
        // The help page opens from the 我的 tab without logging in.
        val web = personalTab().let { TestSupport.click(it.findViewById(R.id.btnSybz)); open(it, WebActivity::class.java) }
        TestSupport.idleUntil { webData(web) != null }
        assertEquals("使用帮助", web.findViewById<BaseTitleBar>(R.id.titleBar).title)
        assertTrue(webData(web)!!.contains("登录后完善简历，即可投递职位。"))
    }

    @Test
    fun logInWithSmsCode() {
        val tel = "13800000401"
        // The account gets created and named through the API, then local storage is cleared, so
        // the UI starts logged out while the server keeps the user.
        TestSupport.login(tel)
        TestSupport.call(api.perfectInfo(PerfectInfoBean().apply { name = "老用户" }))
        SharedPreferencesUtils.clearData()
        val main = personalTab()
        TestSupport.click(main.findViewById(R.id.layoutUser))
        val login = open(main, LoginActivity::class.java)
        val send = login.findViewById<TextView>(R.id.btnSend)
        logIn(login, tel)
        // Right after sending, the button shows 60s and is disabled.
        assertEquals("60s", send.text.toString())
        assertFalse(send.isEnabled)
        assertFalse(LoginUtils.isUnLogin())
        assertEquals(tel, SharedPreferencesUtils.getParam("acc", ""))
        assertEquals("action_login", EventBus.getDefault().getStickyEvent(EventBean::class.java).action)
        assertEquals("老用户", TestSupport.call(api.userInfo())!!.name)
        // Sixty seconds of looper time run the countdown to its end, which restores the button's
        // label and enables it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("获取验证码", send.text.toString())
        assertTrue(send.isEnabled)
    }

    @Test
    fun firstLoginCompletesProfile() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        logIn(login, "13800000501")
        // Records the current static upload client, so the wait below can tell a fresh client from
        // one left by an earlier test.
        val earlierOss = TestSupport.ossClient()
        val info = open(login, UserInfoActivity::class.java)
        // The user still counts as logged out until the profile is saved.
        assertTrue(LoginUtils.isUnLogin())
        // avatar: the gallery's pick is handed to the app's listener
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // a user takes longer to tap than the storage credentials (getOssInfo) take to arrive
        TestSupport.idleUntil { TestSupport.ossClient().let { it != null && it !== earlierOss } }
        TestSupport.click(info.findViewById(R.id.rivHead))
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
        val photo = File(app.cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Calls the gallery's static result listener directly, as the gallery screen would after a
        // pick, with the small file as the compressed image.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { isCompressed = true; compressPath = photo.path }))
        // The newest dialog right after the pick is the upload's loading dialog; it closing marks
        // the upload as finished.
        val loading = ShadowDialog.getLatestDialog()
        TestSupport.idleUntil { !loading.isShowing }
        info.findViewById<EditText>(R.id.etInputName).setText("张三")
        TestSupport.click(info.findViewById(R.id.btnSex)); pick("options1" to 1)
        // Positions map to the values checked below: year 40, month 2 and day 14 give 1990-03-15,
        // and sex position 1 gives 女.
        TestSupport.click(info.findViewById(R.id.btnBirthday)); pick("year" to 40, "month" to 2, "day" to 14)
        TestSupport.click(info.findViewById(R.id.btnEdu)); pick("options1" to 4)
        TestSupport.click(info.findViewById(R.id.btnStatus)); pick("options1" to 1)
        TestSupport.click(info.findViewById(R.id.btnJobExperience)); pick("options1" to 3)
        TestSupport.click(info.findViewById(R.id.btnCity))
        val city = shadowOf(info).nextStartedActivity
        assertEquals(SelectCityActivity::class.java.name, city.component!!.className)
        // Hands back the city screen's answer with result code 101 and a RegionListBean under
        // "data", as that screen would.
        shadowOf(info).receiveResult(city, 101, Intent().putExtra("data", RegionListBean().apply { id = "510104"; name = "锦江区" }))
        TestSupport.click(info.findViewById(R.id.btnWorkExpect))
        val expect = shadowOf(info).nextStartedActivity
        assertEquals(JobIntentionAddActivity::class.java.name, expect.component!!.className)
        shadowOf(info).receiveResult(expect, 101, Intent().putExtra("data", UserJobWanted().apply {
            industryId = "1"; jobId = "101"; industryName = "互联网/IT"; jobName = "Java开发"; salaryMin = "8"; salaryMax = "12"; salaryType = "0"; type = "0"
        }))
        assertEquals(listOf("女", "1990-03-15", "本科", "在职-考虑机会", "1-3年", "锦江区", "互联网/IT/Java开发"),
            listOf(R.id.tvSex, R.id.tvBirthday, R.id.tvEdu, R.id.tvStatus, R.id.btnJobExperience, R.id.tvCity, R.id.tvWorkExpect)
                .map { info.findViewById<TextView>(it).text.toString() })
        TestSupport.click(info.findViewById(R.id.btnSubmit))
        TestSupport.idleUntil { info.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(101, shadowOf(info).resultCode)
        assertFalse(LoginUtils.isUnLogin())
        val user = TestSupport.call(api.userInfo())!!
        // The server keeps codes rather than labels: 女 is 0, 本科 is 4, 在职-考虑机会 is 1 and 1-3年 is 4,
        // and the birthday gains a time of day.
        assertEquals(listOf("张三", "0", "1990-03-15 00:00:00", "4", "1", "510104", "4"),
            listOf(user.name, user.sex, user.birthday, user.edu, user.jobState, user.jobAreaId, user.exp))
        assertTrue(user.headImg!!.startsWith(TestSupport.server.baseUrl + "suixyp/android/"))
        assertEquals("Java开发", user.wantedList!!.single().jobName)
    }

    @Test
    fun logOutKeepsConsent() {
        // Consent is marked as given before login, so the test can check that logout keeps it.
        consent().edit().putBoolean("isFirst", false).commit()
        val main = personalTab("13800000601")
        val setting = settings(main)
        TestSupport.click(setting.findViewById(R.id.btnLoginOut))
        confirm("确认退出登录？")
        assertTrue(LoginUtils.isUnLogin())
        assertTrue(setting.isFinishing)
        assertFalse(main.isFinishing)
        assertFalse(consent().getBoolean("isFirst", true))
        // With the token gone, the API refuses with 请先登录.
        assertEquals("请先登录", failure { TestSupport.call(api.userInfo()) })
    }

    @Test
    fun loggedInElsewhereForcesLogout() {
        val tel = "13800000701"
        val mine = TestSupport.login(tel)
        // Logging the same number in again replaces the first token on the server, and restoring
        // the first one leaves the app holding a token the server rejects.
        TestSupport.login(tel)
        SharedPreferencesUtils.setParam("token", mine)
        personalTab()
        // The home screen's own requests meet the rejected token, and the app logs itself out.
        TestSupport.idleUntil { LoginUtils.isUnLogin() }
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The login screen is started from the Application context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals("当前登录身份已过期，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals("action_login", EventBus.getDefault().getStickyEvent(EventBean::class.java).action)
    }

    @Test
    fun deregisterAccount() {
        val tel = "13800000801"
        val main = personalTab(tel)
        // A name is set so the deletion can be seen: after deregistering and logging in again, the
        // name is null.
        TestSupport.call(api.perfectInfo(PerfectInfoBean().apply { name = "将注销" }))
        val setting = settings(main)
        TestSupport.click(setting.findViewById(R.id.btnUnregs))
        val unregs = open(setting, UnRegsActivity::class.java)
        TestSupport.idleUntil { webData(unregs) != null }
        assertEquals("注销账号", unregs.findViewById<BaseTitleBar>(R.id.titleBar).title)
        assertTrue(webData(unregs)!!.contains("注销后账号的全部资料将被删除且无法恢复。"))
        TestSupport.click(unregs.findViewById(R.id.btnConsult))
        confirm("确认注销账号？")
        TestSupport.idleUntil { unregs.isFinishing }
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertTrue(LoginUtils.isUnLogin())
        assertTrue(setting.isFinishing)
        assertFalse(main.isFinishing)
        TestSupport.login(tel)
        assertNull(TestSupport.call(api.userInfo())!!.name)
    }

    @Test
    fun settingsShowAccountKeepSwitchAndOpenLegalPages() {
        val main = personalTab("13800005801")
        val setting = settings(main)
        assertEquals("13800005801", setting.findViewById<TextView>(R.id.tvTel).text.toString())
        setting.findViewById<Switch>(R.id.swOff).performClick()
        // A second settings screen opened from the same home screen shows the switch still on, so
        // the toggle was saved.
        assertTrue(settings(main).findViewById<Switch>(R.id.swOff).isChecked)
        for ((button, page) in listOf(R.id.btnUserAgreement to "userAgreement", R.id.btnPrivacyPolicy to "privacyPolicy", R.id.btnAbout to "aboutUs")) {
            TestSupport.click(setting.findViewById(button))
            val web = open(setting, WebActivity::class.java)
            assertEquals(page, web.intent.getStringExtra("key"))
            TestSupport.idleUntil { webData(web) != null }
            // Each page's title is the text of the button that opened it.
            assertEquals(setting.findViewById<TextView>(button).text, web.findViewById<BaseTitleBar>(R.id.titleBar).title)
        }
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    fun loginChecksInputAndCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val tel = login.findViewById<EditText>(R.id.editTel)
        fun tap(button: Int, expected: String) {
            TestSupport.click(login.findViewById(button))
            assertEquals(expected, ShadowToast.getTextOfLatestToast())
        }
        tap(R.id.btnSend, "请输入手机号")
        // Ten digits are rejected as a wrong number.
        tel.setText("1380000090")
        tap(R.id.btnSend, "请输入正确的手机号")
        // The login button checks the agreement before the number.
        tap(R.id.btnLogin, "请先阅读并同意协议")
        login.findViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        tap(R.id.btnLogin, "请输入正确的手机号")
        // Spaces in the number pass the number check, so the next failure is the missing code.
        tel.setText("138 0000 0901")
        tap(R.id.btnLogin, "请输入验证码")
        login.findViewById<EditText>(R.id.editCode).setText("000000")
        TestSupport.click(login.findViewById(R.id.btnLogin))
        // A wrong code comes back as the server's error toast, and the screen stays open.
        TestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(login.isFinishing)
        assertTrue(LoginUtils.isUnLogin())
    }

    @Test
    fun profileChecksEachFieldAndLeavingUnsavedLogsOut() {
        consent().edit().putBoolean("isFirst", false).commit()
        SharedPreferencesUtils.setParam("acc", "13800000502")
        // Opens the profile screen as a first login does, with the extras from and token set.
        val intent = Intent(app, UserInfoActivity::class.java).putExtra("from", "1").putExtra("token", "t")
        val controller = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup()
        val info = controller.get()
        // Each round submits, expects the toast for the first field still empty, then fills that
        // field with x, so the list order is the order in which the screen checks its fields.
        for ((field, message) in listOf(R.id.etInputName to "请输入用户名称", R.id.tvSex to "请选择性别",
                R.id.tvBirthday to "请选择生日", R.id.tvEdu to "请选择学历", R.id.tvStatus to "请选择当前状态",
                R.id.tvCity to "请选择工作城市", R.id.btnJobExperience to "请选择工作经验", R.id.tvWorkExpect to "请添加工作期望")) {
            TestSupport.click(info.findViewById(R.id.btnSubmit))
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            info.findViewById<TextView>(field).text = "x"
        }
        assertTrue(LoginUtils.isUnLogin())
        TestSupport.click(info.findViewById<BaseTitleBar>(R.id.titleBar).findViewById(LR.id.btnTitleLeft))
        // Leaving by the title bar's back button without saving, then destroying the screen,
        // clears acc but keeps the consent flag.
        controller.destroy()
        assertEquals("", SharedPreferencesUtils.getParam("acc", ""))
        assertFalse(consent().getBoolean("isFirst", true))
    }

    @Test
    fun webPageShowsContentUrlOrHtml() {
        fun web(content: String) = Robolectric.buildActivity(WebActivity::class.java,
            Intent(app, WebActivity::class.java).putExtra("title", "课程").putExtra("content", content)).setup().get()
        val url = TestSupport.server.baseUrl + "page.html"
        // Content that is a URL is loaded as a page, while other content is loaded as HTML data.
        assertEquals(url, shadowOf(web(url).findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(webData(web("<p>课程介绍</p>"))!!.contains("<p>课程介绍</p>"))
    }

    @Test
    fun cancelledDialogsKeepTheAccount() {
        val setting = settings(personalTab("13800000802"))
        TestSupport.click(setting.findViewById(R.id.btnLoginOut))
        confirm("确认退出登录？", yes = false)
        TestSupport.click(setting.findViewById(R.id.btnUnregs))
        val unregs = open(setting, UnRegsActivity::class.java)
        TestSupport.click(unregs.findViewById(R.id.btnConsult))
        confirm("确认注销账号？", yes = false)
        // Declining either dialog closes no screen and keeps the login.
        assertFalse(setting.isFinishing || unregs.isFinishing || LoginUtils.isUnLogin())
        assertEquals("13800000802", TestSupport.call(api.userInfo())!!.account)
    }

    @Test
    fun loggedOutSettingsHideTheAccountAndOtherLoginIsIgnored() {
        val setting = settings(personalTab())
        // Every listed view is GONE while logged out.
        for (id in listOf(R.id.layoutAcc, R.id.btnUnregs, R.id.btnLoginOut, R.id.vlinezx, R.id.vlinetc)) {
            assertEquals(View.GONE, setting.findViewById<View>(id).visibility)
        }
        // a "not logged in" answer while logged out opens no login screen
        assertEquals("请先登录", failure { TestSupport.call(api.userInfo()) })
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun loginStateAndCountdown() {
        assertTrue(LoginUtils.isUnLogin())
        SharedPreferencesUtils.setParam("token", "abc")
        assertFalse(LoginUtils.isUnLogin())
        val seconds = ArrayList<Long>()
        // Counts down 3000 ms in 1000 ms steps, reporting each value to the callback.
        TimerCount(OnCallback<Long> { seconds.add(it) }, 3000, 1000).start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Four seconds of looper time deliver 3, 2, 1 and then 0.
        assertEquals(listOf(3L, 2L, 1L, 0L), seconds)
    }
}
