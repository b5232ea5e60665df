/*
 * Walks through the E职位 tab and the screens it leads to, from the home screen's tab down to the
 * course, college, news and consultation pages, against the test server's seed. Almost every wait
 * goes through until, which advances the main looper 50 ms per poll so that layout, scrolling and
 * animations progress while the condition is retried. The hub's root list holds four sections in a
 * fixed order: services at 0, courses at 1, colleges at 2 and news at 3. The section and row
 * helpers reach into them by scrolling first. Results the app sends are checked either through the
 * API or by reading the server's per-user records directly.
 */
package com.zennedor.jobwanted.eposition

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
import com.zennedor.jobwanted.activity.LoginActivity
import com.zennedor.jobwanted.activity.MainActivity
import com.zennedor.jobwanted.activity.WebActivity
import com.zennedor.jobwanted.activity.eposition.CareernewsDetailsActivity
import com.zennedor.jobwanted.activity.eposition.EpositionYuanxiaoActivity
import com.zennedor.jobwanted.activity.eposition.IntentionDetailsActivity
import com.zennedor.jobwanted.activity.eposition.IntentionPostActivity
import com.zennedor.jobwanted.activity.eposition.KetangActivity
import com.zennedor.jobwanted.activity.eposition.KetangDetailsActivity
import com.zennedor.jobwanted.activity.position.VideoActivity
import com.zennedor.jobwanted.adapter.KetangListAdapter
import com.zennedor.jobwanted.bean.CollegeBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.fragment.EPositionFragment
import com.zennedor.library.utils.SharedPreferencesUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The E职位 tab: its hub, career services and consultation, courses and their video, colleges, news. */
@RunWith(RobolectricTestRunner::class)
class EPositionJobsTest {
    /** Started before anything asks for the app's API, which keeps the address it first reads. */
    private val server = TestSupport.server.baseUrl

    /** Waits for [done], letting the clock run so that layout passes and animations happen. */
    private fun until(done: () -> Boolean) = TestSupport.idleUntil {
        // Each poll moves the clock 50 ms before testing, so a condition that depends on time or
        // layout can become true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done()
    }

    private fun texts(a: Activity) = TestSupport.visibleTexts(a)

    /** The screen [from] started, checked to be a [type], brought up as the system would. */
    private fun <A : Activity> next(from: Activity, type: Class<A>): A {
        // Consumes the oldest started intent; a null one fails at component.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Also consumes the intent it reads, so two calls see two different starts.
     */
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity.component!!.className

    private fun list(root: View, id: Int = R.id.rcList) = root.findViewById<RecyclerView>(id)

    private fun list(a: Activity, id: Int = R.id.rcList) = list(a.window.decorView, id)

    /** Row [i] of [list], scrolled to and laid out. */
    private fun row(list: RecyclerView, i: Int): View {
        // Holders exist only for laid-out rows, so the list is scrolled to [i] and polled until
        // that row's holder is bound.
        list.scrollToPosition(i)
        until { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Returns the HTML last handed to the screen's WebView, or an empty string if none was loaded.
     */
    private fun webText(a: Activity) = shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data.orEmpty()

    private fun tab(main: MainActivity) = main.supportFragmentManager.fragments.single { it is EPositionFragment }.requireView()

    /** Home screen on the E职位 tab, its courses, colleges and news loaded; returns the tab's root list. */
    private fun hub(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.click(main.findViewById(R.id.btnNavEz))
        val root = list(tab(main))
        // The hub counts as loaded when the course title is on screen and both the college and
        // news adapters hold at least one item. The adapters are read by reflection from the
        // fragment's fields, and an unset adapter counts as empty.
        until { texts(main).contains("简历写作入门") && listOf("yxAdapter", "zxAdapter").all { name ->
            val fragment = main.supportFragmentManager.fragments.single { it is EPositionFragment }
            ((EPositionFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(fragment) as RecyclerView.Adapter<*>?)?.itemCount ?: 0) > 0
        } }
        return main to root
    }

    /**
     * Returns the nested list inside the hub's row [i].
     */
    private fun section(root: RecyclerView, i: Int): RecyclerView = list(row(root, i))

    /** The stand-in server's records of [section] for the user [tel]. */
    @Suppress("UNCHECKED_CAST")
    private fun stored(tel: String, section: String): List<JsonObject> {
        // Walks the server by reflection: first the backend, then its accounts map from phone
        // number to user key, then that user's records for each section. A section that was never
        // written gives an empty list.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
        val backend = TestSupport.server.field("backend")!!
        val user = (backend.field("users") as Map<String, Any>)[(backend.field("accounts") as Map<String, String>)[tel]]!!
        return (user.field("records") as Map<String, List<JsonObject>>)[section] ?: emptyList()
    }

    /**
     * Returns the ids from the user's course log of [type]: "0" holds learning records and "1"
     * holds collections, as the tests use them.
     */
    private fun courseLog(type: String) = TestSupport.call(RetrofitUtils.getApiServer()
        .courseLogList(hashMapOf("limit" to "20", "offset" to "0", "type" to type)))!!.list!!.map { it.id }

    // ------------------------------------------------------------------ one test per job

    @Test
    fun j22HubShowsItsSectionsKeepsTheIndicatorInStepAndRefreshes() {
        val (main, root) = hub()
        val shown = texts(main)
        assertTrue(shown.containsAll(listOf("小职", "简历提升", "职业规划", "面试辅导", "职业测评", "课堂", "简历写作入门", "面试技巧")))
        assertFalse(shown.contains("职场沟通")) // only the top courses
        // pull to refresh loads the lists again
        val infos = TestSupport.server.seed.getAsJsonArray("jobInfos")
        // Adds one news item to the two that were seeded, so three items after the refresh prove
        // the list was fetched again.
        infos.add(JsonObject().apply { addProperty("title", "秋季招聘会预告"); addProperty("createTime", "2024-06-01 10:00:00") })
        // Taken before scrolling back, since the news row is reached by scrolling to section 3.
        val news = section(root, 3).adapter!!
        root.scrollToPosition(0)
        try {
            val refresh = tab(main).findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            // autoRefresh returns true when it starts a refresh; the wait also needs the layout
            // back in its idle state.
            assertTrue(refresh.autoRefresh())
            until { news.itemCount == 3 && refresh.state == RefreshState.None }
        } finally {
            // Removed again so the seed stays as the other tests expect.
            infos.remove(infos.size() - 1)
        }
        val titles = tab(main).findViewById<MagicIndicator>(R.id.magicIndicator).navigator.titleContainer
        // The selected title is the one drawn in the highlight colour; single fails if none or
        // more than one is.
        fun selected() = (0 until 4).single { (titles.getChildAt(it) as TextView).currentTextColor == 0xFF19C5D1.toInt() }
        fun first() = (root.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals(0, selected())
        // A long scroll moves the first visible section away from 0, and the indicator must follow
        // to that same index.
        root.scrollBy(0, 10_000)
        until { true }
        assertNotEquals(0, first())
        assertEquals(first(), selected())
        assertEquals(1, section(root, 2).adapter!!.itemCount) // only the recommended college
        assertTrue(texts(main).containsAll(listOf("职讯", "秋季招聘会预告", "高校毕业生就业补贴政策", "发布时间 2024-05-08 10:00:00")))
        // Clicking a title works the other way round: the list jumps so that section 1 becomes the
        // first visible one.
        TestSupport.click(titles.getChildAt(1))
        until { true }
        assertEquals(1, first())
        assertEquals(1, selected())
    }

    @Test
    fun j23CareerServiceShowsItsDescription() {
        val (main, root) = hub()
        // Row 2 of the services section opens the details for that service, whose text arrives in
        // the WebView.
        TestSupport.click(row(section(root, 0), 2).findViewById(R.id.layout))
        val details = next(main, IntentionDetailsActivity::class.java)
        until { texts(details).contains("面试辅导") && webText(details).isNotEmpty() }
        assertTrue(webText(details).contains("面试辅导：模拟面试与技巧讲解。"))
    }

    @Test
    fun j24ConsultationRequestIsSubmitted() {
        TestSupport.login("13900002401")
        // Opened directly with the title extra; once logged in, the button leads to the form.
        val details = Robolectric.buildActivity(IntentionDetailsActivity::class.java,
            Intent().putExtra("title", "简历提升")).setup().get()
        TestSupport.click(details.findViewById(R.id.btnConsult))
        val post = next(details, IntentionPostActivity::class.java)
        assertTrue(texts(post).containsAll(listOf("简历提升", "姓名*", "联系方式*", "咨询内容*")))
        post.findViewById<EditText>(R.id.etInputName).setText("王小明")
        post.findViewById<EditText>(R.id.etInputTel).setText("13900002401")
        post.findViewById<EditText>(R.id.etInputContent).setText("想优化简历")
        TestSupport.click(post.findViewById(R.id.btnConsult))
        until { post.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val req = stored("13900002401", "req").single()
        // A service consultation is stored with type "1" and blank wechat and email fields, while
        // the college form stores "0" (see j28).
        assertEquals(listOf("王小明", "13900002401", "", "", "想优化简历", "1"),
            listOf("name", "contactPhone", "contactWechat", "contactEmail", "content", "type").map { req.get(it).asString })
    }

    @Test
    fun j25AllCoursesShowTheTopAndTheFullList() {
        val (main, root) = hub()
        TestSupport.click(row(root, 1).findViewById(R.id.tvMore))
        val ketang = next(main, KetangActivity::class.java)
        // The course screen has two lists: rcList2 with all three available courses and rcList
        // with the two top ones.
        until { list(ketang, R.id.rcList2).adapter!!.itemCount == 3 && list(ketang).adapter!!.itemCount == 2 }
        assertTrue(texts(ketang).containsAll(listOf("课堂", "推荐课程", "简历写作入门", "职场沟通")))
        assertFalse(texts(ketang).contains("时间管理")) // unavailable
        TestSupport.click(row(list(ketang, R.id.rcList2), 2).findViewById(R.id.layout))
        // The third row of the full list opens course "3".
        assertEquals("3", shadowOf(ketang).nextStartedActivity.getStringExtra("id"))
        // the top list, loaded all at once, answering after the list does not end the list's paging
        PageBean.PAGE_SIZE = 2
        try {
            // With a page size of 2, the first page holds two courses.
            ketang.getCourseList(true, "")
            until { list(ketang, R.id.rcList2).adapter!!.itemCount == 2 }
            val top = (list(ketang).adapter as KetangListAdapter).data
            // This reloads the top list. Its answer swaps the top adapter's data, which the wait
            // detects by identity.
            ketang.getCourseList(true, "1")
            until { (list(ketang).adapter as KetangListAdapter).data !== top }
            // Load-more is still allowed after the top list has answered, and it brings the full
            // list up to three.
            assertTrue(ketang.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore())
            until { list(ketang, R.id.rcList2).adapter!!.itemCount == 3 }
        } finally {
            PageBean.PAGE_SIZE = 20
        }
    }

    @Test
    fun j26CourseShowsItsDetailsAndPlaysItsVideo() {
        TestSupport.login("13900002601")
        val ketang = Robolectric.buildActivity(KetangActivity::class.java).setup().get()
        TestSupport.click(row(list(ketang), 0).findViewById(R.id.layout))
        val details = next(ketang, KetangDetailsActivity::class.java)
        // The course counts as loaded once its title is bound and the related-course list holds
        // two entries.
        until { texts(details).contains("简历写作入门") && list(details).adapter!!.itemCount == 2 }
        assertTrue(texts(details).containsAll(listOf("课程详情", "教你写出一份好简历。", "相关课程", "面试技巧", "职场沟通")))
        assertTrue(webText(details).contains("简历的结构与要点。"))
        assertEquals(listOf("1"), courseLog("0")) // a learning record
        // a pull to refresh ends once the server has answered
        val refresh = details.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        fun asked() = TestSupport.server.calls.count { it.contains("courseList") }
        val before = asked()
        assertTrue(refresh.autoRefresh())
        // One refresh makes two courseList requests, and the wait needs both of them plus the
        // refresh state back to idle.
        until { asked() == before + 2 && refresh.state == RefreshState.None }
        TestSupport.click(details.findViewById(R.id.layoutCover))
        val video = next(details, VideoActivity::class.java)
        // The cover opens the player on the seed course video, served under the server's address.
        assertEquals("${server}suixyp/seed/course-1.mp4", video.findViewById<StandardGSYVideoPlayer>(R.id.video).url)
    }

    @Test
    fun j27CourseIsCollectedAndUncollected() {
        TestSupport.login("13900002701")
        val intent = Intent().putExtra("id", "2")
        val details = Robolectric.buildActivity(KetangDetailsActivity::class.java, intent).setup().get()
        val collect = details.findViewById<CheckedTextView>(R.id.btnTitleRight2)
        until { texts(details).contains("面试技巧") }
        // The collect toggle follows the server: it is unchecked at first, checked after
        // collecting, and checked again on a fresh screen.
        assertFalse(collect.isChecked)
        TestSupport.click(collect)
        until { collect.isChecked }
        // Collecting adds the course to log type "1", and uncollecting empties that log again.
        assertEquals(listOf("2"), courseLog("1"))
        val again = Robolectric.buildActivity(KetangDetailsActivity::class.java, intent).setup().get()
        val collect2 = again.findViewById<CheckedTextView>(R.id.btnTitleRight2)
        until { collect2.isChecked }
        TestSupport.click(collect2)
        until { !collect2.isChecked }
        assertEquals(emptyList<String>(), courseLog("1"))
    }

    @Test
    fun j28CollegesShowBannerAndListAndLeadToCollegeConsulting() {
        val (main, root) = hub()
        TestSupport.click(row(root, 2).findViewById(R.id.tvMore))
        val colleges = next(main, EpositionYuanxiaoActivity::class.java)
        // Waits for both the list and the banner image list, whose URLs come from the server
        // address.
        until { list(colleges).adapter!!.itemCount == 2 && colleges.images.isNotEmpty() }
        assertEquals(listOf("${server}suixyp/seed/banner-teal.png", "${server}suixyp/seed/cover-red.png"), colleges.images)
        assertTrue(texts(colleges).containsAll(listOf("院校指导", "1/2", "院校咨询")))
        TestSupport.click(row(list(colleges), 1).findViewById(R.id.ivCover))
        val web = shadowOf(colleges).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The college cover opens WebActivity with a fixed title and the college's HTML content.
        assertEquals("详情" to "<p>学院简介：以商科专业为主。</p>", web.getStringExtra("title") to web.getStringExtra("content"))
        // The user logs in only now, after the cover click, which needs no login.
        TestSupport.login("13900002801")
        TestSupport.click(colleges.findViewById(R.id.btnConsult))
        val post = next(colleges, IntentionPostActivity::class.java)
        assertTrue(texts(post).contains("院校咨询"))
        post.findViewById<EditText>(R.id.etInputName).setText("李华")
        post.findViewById<EditText>(R.id.etInputTel).setText("13900002801")
        post.findViewById<EditText>(R.id.etInputContent).setText("专升本")
        TestSupport.click(post.findViewById(R.id.btnConsult))
        until { post.isFinishing }
        // The college form stores its request with type "0".
        assertEquals("0", stored("13900002801", "req").single().get("type").asString)
    }

    @Test
    fun j29NewsArticleShowsTitleTimeAndContent() {
        val (main, root) = hub()
        TestSupport.click(row(section(root, 3), 0).findViewById(R.id.layout))
        val news = next(main, CareernewsDetailsActivity::class.java)
        assertTrue(texts(news).containsAll(listOf("职讯详情", "高校毕业生就业补贴政策", "发布时间 2024-05-08 10:00:00")))
        assertTrue(webText(news).contains("符合条件的毕业生可申请补贴。"))
    }

    @Test
    fun j62VideoWithoutExtrasPlaysTheBuiltInAddress() {
        val video = Robolectric.buildActivity(VideoActivity::class.java).setup().get()
        val player = video.findViewById<StandardGSYVideoPlayer>(R.id.video)
        // Without extras, the player still gets a URL ending in .mp4, with the fullscreen button
        // shown and the title hidden.
        assertTrue(player.url.endsWith(".mp4"))
        assertEquals(View.VISIBLE, player.fullscreenButton.visibility)
        assertEquals(View.INVISIBLE, player.titleTextView.visibility)
        TestSupport.click(video.findViewById(R.id.btnTitleLeft))
        assertTrue(video.isFinishing)
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    fun consultationNeedsNameContactAndContentInThatOrder() {
        TestSupport.login("13900002402")
        val post = Robolectric.buildActivity(IntentionPostActivity::class.java,
            Intent().putExtra("title", "职业规划")).setup().get()
        // Each pass presses submit before filling in the next field, so the three messages must
        // arrive in this order: name, contact, content.
        for ((field, message) in listOf(R.id.etInputName to "请输入昵称", R.id.etInputTel to "请输入联系方式",
                R.id.etInputContent to "请输入咨询内容")) {
            TestSupport.click(post.findViewById(R.id.btnConsult))
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            post.findViewById<EditText>(field).setText("x")
        }
        assertFalse(post.isFinishing)
        // None of the refused submits reached the server.
        assertTrue(stored("13900002402", "req").isEmpty())
    }

    @Test
    fun refusedConsultationKeepsTheScreenAndItsInput() {
        SharedPreferencesUtils.setParam("token", "expired") // logged in as far as the app knows
        val post = Robolectric.buildActivity(IntentionPostActivity::class.java,
            Intent().putExtra("title", "职业测评")).setup().get()
        post.findViewById<EditText>(R.id.etInputName).setText("王五")
        post.findViewById<EditText>(R.id.etInputTel).setText("13900002403")
        post.findViewById<EditText>(R.id.etInputContent).setText("测评")
        TestSupport.click(post.findViewById(R.id.btnConsult))
        // The refusal is the server's answer to the expired token, and both the screen and the
        // typed name stay in place.
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("当前登录身份已过期，请重新登录", ShadowToast.getTextOfLatestToast())
        assertFalse(post.isFinishing)
        assertEquals("王五", post.findViewById<EditText>(R.id.etInputName).text.toString())
    }

    @Test
    fun loggedOutUserIsSentToLoginFromEveryGatedButton() {
        val details = Robolectric.buildActivity(IntentionDetailsActivity::class.java,
            Intent().putExtra("title", "职业测评")).setup().get()
        TestSupport.click(details.findViewById(R.id.btnConsult))
        // Every gated control starts the login screen. started consumes each intent, so one click
        // matches one check.
        assertEquals(LoginActivity::class.java.name, started(details))
        val colleges = Robolectric.buildActivity(EpositionYuanxiaoActivity::class.java).setup().get()
        TestSupport.click(colleges.findViewById(R.id.btnConsult))
        assertEquals(LoginActivity::class.java.name, started(colleges))
        val course = Robolectric.buildActivity(KetangDetailsActivity::class.java,
            Intent().putExtra("id", "1")).setup().get()
        // The cover becomes visible only after the course loads, so clicking it any earlier would
        // test nothing.
        until { course.findViewById<View>(R.id.layoutCover).visibility == View.VISIBLE }
        for (gated in listOf(R.id.btnTitleRight2, R.id.layoutCover)) {
            TestSupport.click(course.findViewById(gated))
            assertEquals(LoginActivity::class.java.name, started(course))
        }
        // A gated collect leaves the toggle unchecked.
        assertFalse(course.findViewById<CheckedTextView>(R.id.btnTitleRight2).isChecked)
    }

    @Test
    fun courseWithoutVideoOrIntroHidesThemAndAnUnknownCourseShowsTheServerMessage() {
        TestSupport.login("13900002602")
        // The third seeded course; its intro is cleared here and put back in finally.
        val seed = TestSupport.server.seed.getAsJsonArray("courses")[2].asJsonObject
        seed.addProperty("intro", "")
        try {
            val plain = Robolectric.buildActivity(KetangDetailsActivity::class.java,
                Intent().putExtra("id", "3")).setup().get()
            until { texts(plain).contains("职场沟通") }
            // A course with no intro hides the intro text, and this course's cover is hidden as
            // well.
            assertEquals(View.GONE, plain.findViewById<View>(R.id.layoutCover).visibility)
            assertEquals(View.GONE, plain.findViewById<View>(R.id.tvInfo).visibility)
        } finally {
            seed.addProperty("intro", "提升沟通能力。")
        }
        val unknown = Robolectric.buildActivity(KetangDetailsActivity::class.java,
            Intent().putExtra("id", "999")).setup().get()
        // An unknown id shows the server's message when the screen loads.
        until { ShadowToast.getTextOfLatestToast() == "课程不存在" }
        TestSupport.click(unknown.findViewById(R.id.btnTitleRight2))
        // Pressing collect brings a second toast with the same message and leaves the toggle
        // unchecked.
        until { ShadowToast.shownToastCount() >= 2 }
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast())
        assertFalse(unknown.findViewById<CheckedTextView>(R.id.btnTitleRight2).isChecked)
    }

    @Test
    fun unlistedServiceTitleAndNewsWithoutContent() {
        Robolectric.buildActivity(IntentionDetailsActivity::class.java,
            Intent().putExtra("title", "其他")).setup()
        until { ShadowToast.getTextOfLatestToast() != null }
        // A title that the details screen does not list shows this toast.
        assertEquals("缺少参数key", ShadowToast.getTextOfLatestToast())
        val news = Robolectric.buildActivity(CareernewsDetailsActivity::class.java,
            Intent().putExtra("data", CollegeBean().apply { title = "无正文" })).setup().get()
        // News without content shows the time label with nothing after it, and a placeholder in
        // the WebView.
        assertTrue(texts(news).containsAll(listOf("无正文", "发布时间 ")))
        assertTrue(webText(news).contains("暂无内容"))
    }
}
