/*
 * Drives the message tab and the screens it opens under Robolectric, against shared server seed
 * data. The helpers split the work: delivered logs a user in and creates one job intention and one
 * delivery; msgTab builds MainActivity and waits on the MsgFragment binding; rows waits until a
 * list has a given number of rows and returns their laid-out views; push imitates the push
 * service's broadcast. Most tests check both the views and a fresh API query such as unReadNum, so
 * the screen and the server state must agree. Changes a test makes to the seed are undone, either
 * after each test or in a finally block.
 */
package com.zennedor.jobwanted.news

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
import com.zennedor.jobwanted.TestSupport.call
import com.zennedor.jobwanted.TestSupport.click
import com.zennedor.jobwanted.TestSupport.idleUntil
import com.zennedor.jobwanted.activity.MainActivity
import com.zennedor.jobwanted.activity.news.DeliverListActivity
import com.zennedor.jobwanted.activity.news.FilePostActivity
import com.zennedor.jobwanted.activity.news.FilePreviewActivity
import com.zennedor.jobwanted.activity.news.JianliOnlineActivity
import com.zennedor.jobwanted.activity.news.LookMeActivity
import com.zennedor.jobwanted.activity.news.NoticeActivity
import com.zennedor.jobwanted.activity.news.NoticeDetailsActivity
import com.zennedor.jobwanted.activity.personal.PostGmActivity
import com.zennedor.jobwanted.activity.position.CompanyDetailsActivity
import com.zennedor.jobwanted.databinding.FragmentMsgBinding
import com.zennedor.jobwanted.fragment.MsgFragment
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The 消息 tab: message centre (J30), who viewed me (J31), notices (J32, J33), delivery thread (J34), pushes (J59). */
@RunWith(RobolectricTestRunner::class)
class MsgJobsTest {
    /**
     * A getter, so each use calls getApiServer() again instead of keeping one instance.
     */
    private val api get() = RetrofitUtils.getApiServer()
    /**
     * The seed belongs to the server shared by every test, so keys changed here persist unless
     * removed.
     */
    private val seed = TestSupport.server.seed

    @After
    fun restoreSeed() {
        // delivered(viewed = true) adds this key. Removing it after each test means a later test's
        // delivery starts out unviewed.
        seed.remove("viewingCompanies")
    }

    /** Logs [tel] in and delivers his online resume (a job intention) to Android开发工程师 of 云帆科技; gives the intention's id. */
    private fun delivered(tel: String, viewed: Boolean = false): String {
        // With viewed set, "1" is listed under viewingCompanies before the delivery is made. The
        // tests then expect that delivery to show as viewed by the company.
        if (viewed) seed.add("viewingCompanies", JsonArray().apply { add("1") })
        TestSupport.login(tel)
        call(api.saveWantedList(hashMapOf("industryId" to "1", "jobId" to "102", "salaryType" to "0", "type" to "0")))
        // single() requires exactly one intention, so each test passes an account number no other
        // test uses.
        val wanted = call(api.getWantedList())!!.single().id!!
        // resumeType "0" is the online resume. The thread screens and queries later look this
        // delivery up by recruitment 1002.
        call(api.savePostLog(hashMapOf("jobWantedId" to wanted, "resumeType" to "0", "recruitmentId" to "1002")))
        return wanted
    }

    /** The home screen with its 消息 tab chosen, once [loaded] holds. */
    private fun msgTab(loaded: (FragmentMsgBinding) -> Boolean): Pair<MainActivity, FragmentMsgBinding> {
        // setup() runs the activity through create, start and resume. single {} then fails unless
        // exactly one MsgFragment is attached after the tab click.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.findViewById(R.id.btnNavXx))
        val msg = main.supportFragmentManager.fragments.single { it is MsgFragment } as MsgFragment
        idleUntil { loaded(msg.getViewBinding()) }
        return main to msg.getViewBinding()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call gives the next started
     * activity, or null when there is none left.
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity

    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The rows of [list] once laid out. */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        idleUntil { list.adapter!!.itemCount == count }
        // After the count matches, 100 ms of looper time is allowed for layout. Before that,
        // findViewHolderForAdapterPosition may return null and the !! would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return (0 until count).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun texts(view: View) = TestSupport.texts(view)

    /** Confirms the "是否一键已读？" dialog the title bar's right button opens. */
    private fun markAllRead(activity: Activity, confirm: Boolean = true) {
        click(activity.findViewById(R.id.btnTitleRight2))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("是否一键已读？", texts(dialog.window!!.decorView).first())
        // confirm chooses the dialog's enter button, and false chooses cancel, both from the
        // library's R.
        click(dialog.findViewById(if (confirm) com.zennedor.library.R.id.btnEnter else com.zennedor.library.R.id.btnCancel))
    }

    /**
     * The unread counts come from the server. browseMe, notice and postLog are read from this
     * result.
     */
    private fun unread() = call(api.unReadNum())!!

    @Test
    fun messageCentreShowsUnreadBadgesAndThreads() {
        delivered("13900030001", viewed = true)
        // Waits for both the delivery badge and the single thread row, because they arrive from
        // separate loads.
        val (main, b) = msgTab { it.ivDeliver.visibility == View.VISIBLE && it.list.adapter!!.itemCount == 1 }
        // a new user has two unread notices and two companies that viewed him; his delivery was viewed
        assertEquals(View.VISIBLE, b.ivPlatform.visibility)
        assertEquals(View.VISIBLE, b.ivLookMe.visibility)
        val row = rows(b.list, 1).single()
        val shown = texts(row)
        // The row's first two texts are the unread count and the job title. Its last text is the
        // tip that the company viewed the delivery.
        assertEquals(listOf("1", "Android开发工程师"), shown.take(2))
        assertEquals("您发送的“在线简历”,企业已查看", shown.last())
        assertEquals("1002", call(api.getMsgList(hashMapOf("limit" to "20", "offset" to "0")))!!.list!!.single().recruitmentId)

        click(row)
        val thread = started(main)
        assertEquals(DeliverListActivity::class.java.name, thread.component!!.className)
        assertEquals("1002", thread.getStringExtra("id"))
        // The unread badge on the row is hidden as soon as the row is tapped.
        assertEquals(View.GONE, row.findViewById<View>(R.id.tvUnred).visibility)
        // Each entry button must start its own screen. started() consumes one intent per pass, so
        // the intents cannot be mixed up.
        for ((entry, screen) in listOf(R.id.btnPlatform to NoticeActivity::class.java, R.id.btnLookMe to LookMeActivity::class.java,
                R.id.btnDeliver to PostGmActivity::class.java)) {
            click(main.findViewById(entry))
            assertEquals(screen.name, started(main).component!!.className)
        }
    }

    @Test
    fun messageCentreWithoutDeliveriesShowsEmpty() {
        TestSupport.login("13900030002")
        // Any state at all means loading has finished; the empty text is then checked across the
        // whole window.
        val (main, _) = msgTab { it.multiStateContainer.currentState != null }
        assertTrue(texts(main.window.decorView).contains("暂无数据"))
    }

    @Test
    fun whoViewedMeListsCompaniesAndMarksAllRead() {
        TestSupport.login("13900030003")
        val (main, _) = msgTab { it.ivLookMe.visibility == View.VISIBLE }
        click(main.findViewById(R.id.btnLookMe))
        val lookMe = open(LookMeActivity::class.java, started(main))
        val list = lookMe.findViewById<RecyclerView>(R.id.list)
        // A new user starts with two companies that viewed him.
        var shown = rows(list, 2)
        assertEquals(listOf("谁看过我", "一键已读"), TestSupport.visibleTexts(lookMe).take(2))
        // The second text joins industry and company size with two tab characters.
        assertEquals(listOf("云帆科技", "互联网/IT\t\t100-499人"), texts(shown[0]))
        assertEquals("绵州人力", texts(shown[1]).first())
        assertTrue(shown.all { it.findViewById<View>(R.id.readState).visibility == View.VISIBLE })

        markAllRead(lookMe)
        // rows is called again on each poll so the check sees the rebound rows after the list
        // refreshes.
        idleUntil { rows(list, 2).none { it.findViewById<View>(R.id.readState).visibility == View.VISIBLE } }
        assertEquals(0, unread().browseMe)
        // Checks the server as well: each entry now has readFlag "1".
        assertTrue(call(api.getLookMeList(hashMapOf("limit" to "20", "offset" to "0")))!!.list!!.all { it.readFlag == "1" })

        // The row views are fetched again, since the earlier holders may have been rebound by the
        // refresh.
        shown = rows(list, 2)
        click(shown[0].findViewById(R.id.layout))
        val company = started(lookMe)
        assertEquals(CompanyDetailsActivity::class.java.name, company.component!!.className)
        assertEquals("1", company.getStringExtra("id"))
        assertEquals("1", company.getStringExtra("fromMsg"))
    }

    @Test
    fun markAllReadNeedsConfirmationAndLogin() {
        TestSupport.login("13900030004")
        // An empty Intent is enough, because this screen reads no extras before loading.
        val lookMe = open(LookMeActivity::class.java, Intent())
        rows(lookMe.findViewById(R.id.list), 2)
        markAllRead(lookMe, confirm = false)
        // Cancelling leaves both views unread on the server.
        assertEquals(2, unread().browseMe)

        // logged out the list fails with the server's word, and marking read sends nothing
        SharedPreferencesUtils.setParam("token", "")
        val notices = open(NoticeActivity::class.java, Intent())
        idleUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        // The toast count is taken after the login error. If it is unchanged after a second of
        // idling, confirming raised no further error.
        val toasts = ShadowToast.shownToastCount()
        markAllRead(notices)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun noticesListNewestFirstAndMarkAllRead() {
        TestSupport.login("13900030005")
        val (main, _) = msgTab { it.ivPlatform.visibility == View.VISIBLE }
        click(main.findViewById(R.id.btnPlatform))
        val notices = open(NoticeActivity::class.java, started(main))
        val list = notices.findViewById<RecyclerView>(R.id.list)
        val shown = rows(list, 2)
        assertEquals(listOf("平台公告", "一键已读"), TestSupport.visibleTexts(notices).take(2))
        // Rows are newest first. The second text is the notice's time.
        assertEquals(listOf("简历完善提醒", "2024-05-10 08:00:00"), texts(shown[0]))
        assertEquals("平台上线公告", texts(shown[1]).first())
        assertTrue(shown.all { it.findViewById<View>(R.id.flRead).visibility == View.VISIBLE })

        // a tap marks the row read on the screen only and opens the notice
        click(shown[1].findViewById(R.id.layout))
        assertEquals("1", started(notices).getStringExtra("id"))
        // The tapped row's read marker is hidden at once, but the server's unread notice count is
        // still 2.
        assertEquals(View.INVISIBLE, shown[1].findViewById<View>(R.id.flRead).visibility)
        assertEquals(2, unread().notice)

        markAllRead(notices)
        idleUntil { rows(list, 2).none { it.findViewById<View>(R.id.flRead).visibility == View.VISIBLE } }
        assertEquals(0, unread().notice)
    }

    @Test
    fun noticeShowsItsTextAndIsRead() {
        TestSupport.login("13900030006")
        val notices = open(NoticeActivity::class.java, Intent())
        click(rows(notices.findViewById(R.id.list), 2)[0].findViewById(R.id.layout))
        val details = open(NoticeDetailsActivity::class.java, started(notices))
        idleUntil { details.findViewById<android.widget.TextView>(R.id.tvTitle).text.isNotEmpty() }
        // The details screen shows its title bar text, then the notice's title and time.
        assertEquals(listOf("公告详情", "简历完善提醒", "2024-05-10 08:00:00"), TestSupport.visibleTexts(details).take(3))
        // The body goes to the WebView through loadDataWithBaseURL, and the shadow keeps the data
        // it was last given.
        assertTrue(shadowOf(details.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("<p>完善在线简历可提高投递成功率。</p>"))
        assertEquals(1, unread().notice)
        val stored = call(api.getNoticeList(hashMapOf("limit" to "20", "offset" to "0")))!!.list!!
        // Opening a notice marks it read on the server. Notice 2, listed first, now has readFlag
        // "1", and notice 1 stays "0".
        assertEquals(listOf("2" to "1", "1" to "0"), stored.map { it.noticeId to it.readFlag })
    }

    @Test
    fun refusalsShowTheServersWord() {
        TestSupport.login("13900030007")
        // An id the server does not know produces a failure, and the screen shows the server's
        // message as a toast.
        open(NoticeDetailsActivity::class.java, Intent().putExtra("id", "999"))
        idleUntil { ShadowToast.getTextOfLatestToast() == "公告不存在" }
        open(DeliverListActivity::class.java, Intent().putExtra("id", "999"))
        idleUntil { ShadowToast.getTextOfLatestToast() == "职位不存在" }
        // a failed list offers a retry, which loads from the start
        val notices = seed.remove("notices")
        try {
            val screen = open(NoticeActivity::class.java, Intent())
            idleUntil { TestSupport.visibleTexts(screen).contains("重试") }
            assertEquals("服务器错误(500)", ShadowToast.getTextOfLatestToast())
            // The notices are restored before retry is tapped, so the retried load succeeds and
            // shows both rows again.
            seed.add("notices", notices)
            // single() requires exactly one view whose text is the retry label.
            click(ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "重试", View.FIND_VIEWS_WITH_TEXT) }.single())
            rows(screen.findViewById(R.id.list), 2)
        } finally {
            seed.add("notices", notices)
        }
    }

    @Test
    fun deliveryThreadShowsTheResumeSentAndSendsAnAttachment() {
        val wanted = delivered("13900030008")
        val (main, b) = msgTab { it.list.adapter!!.itemCount == 1 }
        click(rows(b.list, 1).single())
        val thread = open(DeliverListActivity::class.java, started(main))
        val list = thread.findViewById<RecyclerView>(R.id.rcList)
        val sent = rows(list, 1).single()
        // The company's age is computed from the current year, so the expected text follows the
        // clock rather than a fixed number.
        assertEquals(listOf("投递记录", "在线", "云帆科技", "互联网/IT\t\t成立${java.time.LocalDate.now().year - 2015}年\t\t100-499人",
            "在招职位：", "Java开发工程师、Android开发工程师等3个岗位"), TestSupport.visibleTexts(thread).take(6))
        // The row's first text is skipped. The rest name the resume kind and the view button.
        assertEquals(listOf("在线简历", "查看"), texts(sent).drop(1))

        click(sent.findViewById(R.id.btnLook))
        val resume = started(thread)
        assertEquals(JianliOnlineActivity::class.java.name, resume.component!!.className)
        // The resume screen is opened with from "1" and the intention delivered earlier.
        assertEquals(listOf("1", wanted), listOf(resume.getStringExtra("from"), resume.getStringExtra("jobWantedId")))

        // an attachment chosen on the resume screen is sent to the same position
        call(api.fileSave(hashMapOf("file" to "${TestSupport.server.baseUrl}suixyp/cv.pdf", "name" to "简历.pdf")))
        val file = call(api.fileList(hashMapOf("limit" to "20", "offset" to "0")))!!.single()
        click(thread.findViewById(R.id.btnPostFile))
        val pick = shadowOf(thread).nextStartedActivityForResult
        assertEquals(FilePostActivity::class.java.name, pick.intent.component!!.className)
        assertEquals("1", pick.intent.getStringExtra("from"))
        // Sends the picker a reply with result code 101 and the chosen file's id, and the thread
        // then delivers that file to the same position.
        shadowOf(thread).receiveResult(pick.intent, 101, Intent().putExtra("id", file.id))
        idleUntil { ShadowToast.getTextOfLatestToast() == "投递成功" }
        val attached = rows(list, 2)[1]
        assertEquals("简历.pdf", texts(attached)[1])
        val stored = call(api.userPostListByRecruitment(hashMapOf("recruitmentId" to "1002")))!!.list!!
        // The server keeps both deliveries in order: type "0" for the online resume and type "1"
        // for the file.
        assertEquals(listOf("0" to "在线简历", "1" to "简历.pdf"), stored.map { it.resumeType to it.resumeName })

        click(attached.findViewById(R.id.btnLook))
        val preview = started(thread)
        assertEquals(FilePreviewActivity::class.java.name, preview.component!!.className)
        // An attachment row's view button opens the preview with the file's stored URL.
        assertEquals(file.file, preview.getStringExtra("url"))
    }

    @Test
    fun viewedDeliveryIsATipAndIsReadOnOpening() {
        delivered("13900030009", viewed = true)
        // The viewed delivery counts as one unread item until its thread is opened.
        assertEquals(1, unread().postLog)
        val thread = open(DeliverListActivity::class.java, Intent().putExtra("id", "1002"))
        val viewed = rows(thread.findViewById(R.id.rcList), 2)[1]
        // A viewed-tip row hides the look button area and shows only the tip text.
        assertEquals(View.GONE, viewed.findViewById<View>(R.id.layoutLook).visibility)
        assertEquals("您发送的“在线简历”,企业已查看", texts(viewed).last())
        assertEquals(0, unread().postLog)
        // a resume screen that returns without a choice sends nothing
        click(thread.findViewById(R.id.btnPostFile))
        // A cancelled result with no data must not trigger a delivery, so the server's count stays
        // at 2.
        shadowOf(thread).receiveResult(shadowOf(thread).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(2, call(api.userPostListByRecruitment(hashMapOf("recruitmentId" to "1002")))!!.list!!.size)
    }

    /** The push service's broadcast of a notification whose "msg" holds [pairs] (none: no extras); [opened] when tapped. */
    private fun push(vararg pairs: Pair<String, String>, opened: Boolean = true): Intent? {
        val app = RuntimeEnvironment.getApplication()
        // The action and the package-name category are what the app's push receiver matches.
        // opened marks the notification as tapped.
        val broadcast = Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.packageName).putExtra("opened", opened)
        if (pairs.isNotEmpty()) {
            // The "msg" value is itself a JSON string. For example, type=notice and noticeId=1
            // give {"msg":"{\"type\":\"notice\",\"noticeId\":\"1\"}"}.
            broadcast.putExtra("cn.jpush.android.EXTRA", org.json.JSONObject().put("msg", org.json.JSONObject(mapOf(*pairs)).toString()).toString())
        }
        app.sendBroadcast(broadcast)
        // Idling lets the receiver run before the started activity is read. The result is null
        // when nothing was opened.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun openedPushesOpenTheirPage() {
        delivered("13900030011")
        val notice = push("type" to "notice", "noticeId" to "1")!!
        // The activity is started from the application context, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(notice.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val details = open(NoticeDetailsActivity::class.java, notice)
        idleUntil { TestSupport.visibleTexts(details).contains("平台上线公告") }

        // A postLog push with a recruitment id opens that delivery thread.
        val thread = open(DeliverListActivity::class.java, push("type" to "postLog", "recruitmentId" to "1002")!!)
        idleUntil { TestSupport.visibleTexts(thread).contains("云帆科技") }
        assertEquals(1, rows(thread.findViewById(R.id.rcList), 1).size)
    }

    @Test
    fun otherPushesOpenNothing() {
        // An unknown type, no extras at all, and a push that was not tapped must each start
        // nothing.
        assertNull(push("type" to "other"))
        assertNull(push())
        assertNull(push("type" to "notice", "noticeId" to "1", opened = false))
        // extras without a msg, or not JSON at all
        for (extras in listOf("{}", "not json")) {
            val app = RuntimeEnvironment.getApplication()
            app.sendBroadcast(Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.packageName)
                .putExtra("opened", true).putExtra("cn.jpush.android.EXTRA", extras))
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }
}
