/*
 * Robolectric tests drive the home screen's 职位 tab and the search, filter and city screens against
 * the shared TestSupport server, and their assertions rely on the data seeded there. Every screen
 * is opened through open(), which records its controller so cleanUp can tear screens down in
 * reverse order and restore the shared state the tests change: the update answer,
 * PageBean.PAGE_SIZE, sticky EventBus events and the location property. A click that starts a
 * screen does not open it here: the test reads the Intent with next(), opens the target itself
 * with that Intent, and hands a picker's result back with returnResult. List loads finish off the
 * main thread, so row checks poll with expectRows, and drag, choose and search run the main looper
 * after acting.
 */
package com.zennedor.jobwanted.position

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
import com.zennedor.jobwanted.activity.MainActivity
import com.zennedor.jobwanted.activity.position.JobScreenActivity
import com.zennedor.jobwanted.activity.position.SearchActivity
import com.zennedor.jobwanted.activity.position.SearchHistoryActivity
import com.zennedor.jobwanted.activity.position.SelectCityActivity
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.bean.RegionListBean
import com.zennedor.jobwanted.fragment.PositionFragment
import com.zennedor.jobwanted.fragment.position.JobFragment
import com.zennedor.jobwanted.fragment.position.PositionContentFragment
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.SaveDataUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The 职位 tab: area, lists, filter, search, city, the update check and the activity ping (J9–J13, J64, J65). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PositionTabTest {
    /**
     * TestSupport.server is shared by every test, so anything a test seeds into it must be put
     * back in cleanUp.
     */
    private val server = TestSupport.server
    /**
     * The seeded "update" answer, read when the test object is built, so cleanUp can restore it
     * after a test replaces it; noUpdateIsOffered... also uses it as the same-build answer.
     */
    private val update = server.seed.get("update")
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller opened through open(), in the order opened, so cleanUp can close them all.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun cleanUp() {
        // Closes the newest screen first, for example a picker before the home under it;
        // runCatching keeps one screen that the test already destroyed or that fails to stop from
        // halting the rest of the cleanup.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.seed.add("update", update)
        // Undoes the page size of 1 that the paging test sets.
        PageBean.PAGE_SIZE = 20
        // Sticky action_login events stay in EventBus until removed, so they are cleared before
        // the next test's screens register.
        EventBus.getDefault().removeAllStickyEvents()
        // Clears the location setting, so a later test starts with no located point.
        System.clearProperty("jobwanted.location")
    }

    /** Location allowed, and the location stand-in set to report [setting] ("latitude,longitude,city,district"). */
    private fun locatedAt(setting: String) {
        System.setProperty("jobwanted.location", setting)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the screen is laid
     * out on return; a null intent opens it as a plain launch.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup()

    /**
     * Pops the oldest recorded started Intent, or returns null when none is left; each call
     * consumes one, so a test must read intents in the order they were started.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Moves the main looper's clock ahead by ms and runs every message that falls due in that
     * time.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The texts of each row on screen, joined. */
    private fun rows(list: RecyclerView): List<String> {
        // Idling first lets the RecyclerView lay out adapter changes that are still posted. Only
        // children that are laid out are read; the tall 1600dp qualifier keeps every row of these
        // short lists on screen.
        idleFor(20)
        return (0 until list.childCount).map { TestSupport.texts(list.getChildAt(it)).joinToString(" ") }
    }

    /**
     * A row's texts are joined by spaces, so the first word is its position or company name; a
     * name that contains a space would be cut at it.
     */
    private fun names(list: RecyclerView) = rows(list).map { it.substringBefore(" ") }

    private fun expectRows(list: RecyclerView, vararg want: String) {
        // Answers come back from the server off the main thread, so this polls in real time for up
        // to 10 seconds. Each names() call also runs 20 ms of looper time, which delivers the
        // posted results.
        val end = System.currentTimeMillis() + 10_000
        while (names(list) != want.toList() && System.currentTimeMillis() < end) Thread.sleep(20)
        // Checks once more after the loop, so a timeout fails with the expected and actual name
        // lists side by side.
        assertEquals(want.toList(), names(list))
    }

    private fun find(root: View, text: String): TextView? {
        // The text must match the whole label exactly; the search goes depth first and returns the
        // first match in child order.
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * The !! throws a NullPointerException when no view shows the text.
     */
    private fun tap(root: View, text: String) = TestSupport.click(find(root, text)!!)

    /** Taps the row of [list] that shows [text]. */
    private fun tapRow(list: RecyclerView, text: String) =
        TestSupport.click((0 until list.childCount).map { list.getChildAt(it) }.first { find(it, text) != null })

    /** Taps a radio button (it has no click listener of its own, which TestSupport.click expects). */
    private fun choose(page: View, id: Int) {
        // performClick checks the radio button, which fires its group's change listener; idling
        // then runs the reload that the listener posts.
        page.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger drags [view] by [dy] pixels: down pulls to refresh, up loads more at the end of the list. */
    private fun drag(view: View, dy: Float) {
        idleFor(1000) // a refresh or load-more still closing takes no new drag
        // Touches start at the view's centre.
        val x = view.width / 2f
        val y = view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        // One ACTION_DOWN, ten moves 16 ms apart and one ACTION_UP. With dy = -600 each move goes
        // 60 px further up, ending at y - 600: a drag up loads more rows, a drag down pulls to
        // refresh.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0))
        // Two seconds of looper time let the header or footer animation run and the request it
        // starts go out.
        idleFor(2000)
    }

    private fun search(activity: Activity, key: String) {
        val et = activity.findViewById<EditText>(R.id.etSearch)
        et.setText(key)
        // onEditorAction with IME_ACTION_SEARCH calls the field's editor-action listener as the
        // keyboard's search key would; the looper is then idled so the screen it starts, or the
        // toast, is recorded.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each wanted text must equal one whole visible text, and the failure message lists everything
     * that was visible.
     */
    private fun assertShows(texts: List<String>, vararg want: String) =
        want.forEach { assertTrue("$it not in $texts", texts.contains(it)) }

    /**
     * The !! fails when no dialog has been shown yet.
     */
    private fun dialogTexts() = TestSupport.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** The home screen with its first position page loaded. */
    private fun home(): Pair<ActivityController<MainActivity>, View> {
        val main = open(MainActivity::class.java)
        // The position list and the first page's banner indicator load separately, so the wait
        // needs both. Elvis binds tighter than >, so each side reads (count ?: 0) > 0.
        TestSupport.idleUntil { main.get().findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0 > 0 &&
                pages(main.get())[0].view?.findViewById<ViewGroup>(R.id.mIndicator)?.childCount ?: 0 > 0 }
        // Returns the controller and the first tab's root view; requireView throws when that page
        // has no view yet.
        return main to pages(main.get())[0].requireView()
    }

    /**
     * single() throws unless exactly one PositionFragment exists; its child fragments are the
     * pages, one per tab.
     */
    private fun pages(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<PositionFragment>()
        .single().childFragmentManager.fragments.filterIsInstance<PositionContentFragment>()

    private fun list(page: View) = page.findViewById<RecyclerView>(R.id.list)

    /** What the picker hands back goes to the screen that opened it. */
    private fun returnResult(opener: Activity, request: Intent, picker: Activity) {
        // The picker must already have called finish(); receiveResult then delivers its result
        // code and Intent to the opener's onActivityResult for that request.
        assertTrue(picker.isFinishing)
        shadowOf(opener).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun loggedOutHomeListsTheDefaultArea() {
        val (main, page) = home()
        // The first load stores the area it used in preferences under "areaId".
        assertEquals("510100", SharedPreferencesUtils.getParam("areaId", ""))
        assertEquals("成都市", page.findViewById<TextView>(R.id.btnArea).text.toString())
        expectRows(list(page), "Java开发工程师", "销售代表", "Android开发工程师", "兼职客服", "软件测试实习生")
        val texts = TestSupport.visibleTexts(main.get())
        assertShows(texts, "添加求职意向，推荐更精准", "推荐", "最新", "8-15k", "面议", "20元/小时", "云帆科技\t\t100-499人", "陈女士", "在线")
        // the banner: the hot companies of the area (云帆科技 and 蜀南商贸), not those of 绵阳 or 重庆
        assertTrue(texts.contains("Java开发工程师、Android开发工程师等3个岗位") || texts.contains("销售代表、兼职客服2个岗位"))
        // One indicator dot per banner page, here the two hot companies of the area.
        assertEquals(2, page.findViewById<ViewGroup>(R.id.mIndicator).childCount)
        // no distance is known, and no row shows one
        val positions = list(page)
        // Every row's tvDistance is hidden, because no point has been located.
        assertTrue((0 until positions.childCount).all { positions.getChildAt(it).findViewById<View>(R.id.tvDistance).visibility != View.VISIBLE })
    }

    @Test
    fun loggedInHomeHasATabPerIntentionWithTypeSortPagingAndRefresh() {
        // Each saved job intention becomes its own tab on the home screen, so two saves mean two
        // pages.
        TestSupport.login("13700000101")
        val api = RetrofitUtils.getApiServer()
        for ((industry, job) in listOf("1" to "101", "1" to "103")) {
            TestSupport.call(api.saveWantedList(hashMapOf("industryId" to industry, "jobId" to job, "salaryType" to "0", "type" to "0")))
        }
        // where an earlier location fix left the user: 重庆
        SharedPreferencesUtils.setParam("lat", "29.5630")
        // The home screen measures distances from these stored coordinates; the second row below
        // shows 2.55km from this point.
        SharedPreferencesUtils.setParam("lng", "106.5516")
        // A page size of 1 makes each upward drag load exactly one more row, so paging can be seen
        // row by row.
        PageBean.PAGE_SIZE = 1
        val (main, page) = home()
        assertTrue(TestSupport.visibleTexts(main.get()).containsAll(listOf("Java开发", "测试工程师")))
        assertEquals(2, page.findViewById<ViewGroup>(R.id.mIndicator).childCount)
        assertEquals(View.GONE, main.get().findViewById<View>(R.id.tvTips).visibility)
        val list = list(page)
        expectRows(list, "Java开发工程师")
        val srl = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // A drag up at the end of the list loads the next page.
        drag(srl, -600f)
        expectRows(list, "Java开发工程师", "Java高级工程师")
        assertTrue(rows(list)[1].endsWith("2.55km"))
        // the last page: the footer says there is no more
        val nothing = page.context.getString(com.scwang.smart.refresh.footer.classics.R.string.srl_footer_nothing)
        assertTrue(TestSupport.texts(srl.refreshFooter!!.view).contains(nothing))
        // Switching the sort reloads from the first page: sorted by distance, the nearer 高级
        // position comes first.
        choose(page, R.id.rbNearby)
        expectRows(list, "Java高级工程师")
        drag(srl, -600f)
        expectRows(list, "Java高级工程师", "Java开发工程师")
        // The 兼职 type has no postings for this intention, so the list empties.
        choose(page, R.id.rbJz)
        expectRows(list)
        choose(page, R.id.rbTj)
        expectRows(list, "Java高级工程师")
        // the company blocked elsewhere is gone after a pull to refresh, from the list and the banner
        TestSupport.call(api.shieldCompany(hashMapOf("comId" to "4", "type" to "1")))
        drag(srl, 600f)
        expectRows(list, "Java开发工程师")
        // The banner reloads on its own schedule, so the test waits until it drops to one dot.
        TestSupport.idleUntil { page.findViewById<ViewGroup>(R.id.mIndicator).childCount == 1 }
        assertEquals(1, page.findViewById<ViewGroup>(R.id.mIndicator).childCount)
        // The second intention tab loads its own list, independent of the first.
        expectRows(list(pages(main.get())[1].requireView()), "软件测试实习生")
    }

    @Test
    fun filterNarrowsTheListAndReopensWithTheSelection() {
        val (main, page) = home()
        TestSupport.click(page.findViewById(R.id.btnScreen))
        var request = next()
        // The filter screen is opened with the Intent the home screen started, so its result can
        // be routed back to it.
        val screen = open(JobScreenActivity::class.java, request).get()
        assertTrue(TestSupport.visibleTexts(screen).containsAll(listOf("职位筛选", "企业性质", "类型", "工作经验", "学历", "外资/合资", "重置", "确定")))
        tap(screen.window.decorView, "私有")
        tap(screen.window.decorView, "专科")
        TestSupport.click(screen.findViewById(R.id.btnSubmit))
        returnResult(main.get(), request, screen)
        // Only the postings that match both chosen options remain.
        expectRows(list(page), "Android开发工程师", "软件测试实习生")
        // reopened, it shows what was chosen; reset and submit bring the whole list back
        TestSupport.click(page.findViewById(R.id.btnScreen))
        request = next()
        val again = open(JobScreenActivity::class.java, request).get()
        // Options selected earlier are drawn in white text when the screen reopens, which shows
        // the choice was handed in.
        assertEquals(android.graphics.Color.WHITE, find(again.window.decorView, "私有")!!.currentTextColor)
        TestSupport.click(again.findViewById(R.id.btnReset))
        // Reset returns the option to the unselected grey, 0xFF666666.
        assertEquals(0xFF666666.toInt(), find(again.window.decorView, "私有")!!.currentTextColor)
        TestSupport.click(again.findViewById(R.id.btnSubmit))
        returnResult(main.get(), request, again)
        expectRows(list(page), "Java开发工程师", "销售代表", "Android开发工程师", "兼职客服", "软件测试实习生")
        // a type picked there is sent in place of the tab's
        TestSupport.click(page.findViewById(R.id.btnScreen))
        request = next()
        val typed = open(JobScreenActivity::class.java, request).get()
        tap(typed.window.decorView, "残疾人")
        TestSupport.click(typed.findViewById(R.id.btnSubmit))
        returnResult(main.get(), request, typed)
        // Polls the server's call log until the latest list request carries recruitmentType=3.
        TestSupport.idleUntil { server.calls.last { it.contains("queryRecruitmentList") }.contains("recruitmentType=3") }
    }

    @Test
    fun searchFromHomeFindsCompaniesAndPositionsAndKeepsTheHistory() {
        val (main, _) = home()
        TestSupport.click(main.get().findViewById(R.id.btnSearch))
        // Pausing the home mirrors one screen covering another before the next screen opens.
        main.pause()
        val historyScreen = open(SearchHistoryActivity::class.java, next())
        val history = historyScreen.get()
        val hot = history.findViewById<RecyclerView>(R.id.rcList)
        // The hot-word list loads from the server; each row starts with its rank, as the expected
        // rows below show.
        TestSupport.idleUntil { rows(hot).size == 5 }
        assertEquals(listOf("1 Java开发", "2 销售", "3 客服", "4 人事", "5 测试"), rows(hot))
        assertEquals("成都市", history.findViewById<TextView>(R.id.tvCity).text.toString())
        // Searching from the history screen starts SearchActivity with the word, which the test
        // then opens itself.
        search(history, "云帆")
        historyScreen.pause()
        val first = open(SearchActivity::class.java, next())
        idleFor(500)
        val companies = first.get().findViewById<RecyclerView>(R.id.list)
        // Positions are shown by the JobFragment inside the search screen, and companies by the
        // screen's own list.
        val jobs = list(first.get().supportFragmentManager.fragments.filterIsInstance<JobFragment>().single().requireView())
        expectRows(companies, "云帆科技")
        assertTrue(rows(companies)[0].contains("Java开发工程师、Android开发工程师等3个岗位"))
        expectRows(jobs, "Java开发工程师", "Android开发工程师", "软件测试实习生")
        // A new word in the same screen replaces both result lists.
        search(first.get(), "软件")
        expectRows(companies, "渝州软件")
        expectRows(jobs, "软件测试实习生")
        TestSupport.click(first.get().findViewById(R.id.btnBack))
        // The search screen is destroyed before the history screen resumes, so the resume reads
        // the stored history again.
        first.pause().stop().destroy()
        historyScreen.resume()
        // Words are kept newest first: 软件 was searched after 云帆.
        assertEquals(listOf("软件", "云帆"), SaveDataUtils.getInstance().searchHistory)
        assertEquals(listOf("软件", "云帆"), TestSupport.texts(history.findViewById(R.id.flowlayout)))
        // a second search screen, from a history tag, starts clean and searches its own word
        tap(history.findViewById(R.id.flowlayout), "云帆")
        val second = open(SearchActivity::class.java, next()).get()
        val companies2 = second.findViewById<RecyclerView>(R.id.list)
        Thread.sleep(300) // time enough for a search left over from the first screen to come back
        // Real-time sleep gives any answer still pending from the first screen time to arrive;
        // rows() then idles, so an empty list shows that none of it reached this new screen.
        assertEquals(emptyList<String>(), rows(companies2))
        idleFor(500)
        expectRows(companies2, "云帆科技")
    }

    @Test
    fun searchHistoryIsKeptNewestFirstOnceEachAndCanBeRemovedOrCleared() {
        val screen = open(SearchHistoryActivity::class.java)
        val history = screen.get()
        // An empty word only shows a toast; no screen is started.
        search(history, "")
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // Java is searched twice; each search still starts the search screen with its word in the
        // "key" extra.
        for (key in listOf("Java", "销售", "Java")) {
            search(history, key)
            assertEquals(key, next().getStringExtra("key"))
        }
        // Pause and resume redraw the tags from storage: the repeated Java moves to the front
        // once, which gives [Java, 销售].
        screen.pause().resume()
        val tags = history.findViewById<ViewGroup>(R.id.flowlayout)
        assertEquals(listOf("Java", "销售"), TestSupport.texts(tags))
        // The delete button on a tag removes the word both from the view and from SaveDataUtils.
        TestSupport.click(tags.getChildAt(0).findViewById(R.id.btnDel))
        assertEquals(listOf("销售"), TestSupport.texts(tags))
        assertEquals(listOf("销售"), SaveDataUtils.getInstance().searchHistory)
        TestSupport.click(history.findViewById(R.id.btnClear))
        assertTrue(dialogTexts().contains("确定删除历史记录？"))
        // Cancelling the confirmation leaves the stored history as it was.
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "取消")
        assertEquals(listOf("销售"), SaveDataUtils.getInstance().searchHistory)
        TestSupport.click(history.findViewById(R.id.btnClear))
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        assertEquals(emptyList<String>(), TestSupport.texts(tags))
        assertEquals(emptyList<String>(), SaveDataUtils.getInstance().searchHistory)
        // the search screen searches an empty word too (everything), but keeps only words
        val search = open(SearchActivity::class.java, Intent().putExtra("key", "没有这个词")).get()
        idleFor(500)
        val companies = search.findViewById<RecyclerView>(R.id.list)
        TestSupport.idleUntil { TestSupport.texts(companies.parent as View) == listOf("暂无数据") }
        search(search, "")
        // An empty word lists all four companies.
        expectRows(companies, "云帆科技", "蜀南商贸有限公司", "绵州人力", "渝州软件")
        assertEquals(emptyList<String>(), SaveDataUtils.getInstance().searchHistory)
    }

    @Test
    fun locationOnLoginOrLogoutTakesTheLocatedDistrictOrReloadsTheIntentionTabs() {
        val (main, _) = home()
        locatedAt("30.6500,104.0600,成都市,武侯区")
        // logged out (a logout posts action_login too): the located district becomes the home's area
        EventBus.getDefault().postSticky(EventBean("action_login"))
        // lastOrNull and the string compare keep the wait polling while the pages are rebuilt; a
        // missing view reads as "null".
        TestSupport.idleUntil { pages(main.get()).lastOrNull()?.view?.findViewById<TextView>(R.id.btnArea)?.text.toString() == "武侯区" }
        // The located district's id replaces the stored area.
        assertEquals("510107", SharedPreferencesUtils.getParam("areaId", ""))
        expectRows(list(pages(main.get()).last().requireView()), "销售代表", "兼职客服")
        // logged in with two job intentions: the home reloads with a tab for each
        TestSupport.login("13700000103")
        for (job in listOf("201", "202")) {
            TestSupport.call(RetrofitUtils.getApiServer().saveWantedList(hashMapOf("industryId" to "2", "jobId" to job, "salaryType" to "0", "type" to "0")))
        }
        EventBus.getDefault().postSticky(EventBean("action_login"))
        // After the second login event, the home has one page per saved intention.
        TestSupport.idleUntil { pages(main.get()).size == 2 && TestSupport.visibleTexts(main.get()).contains("客服专员") }
        assertEquals(View.GONE, main.get().findViewById<View>(R.id.tvTips).visibility)
        // 离我最近: each row shows its distance from the located point
        val page = pages(main.get()).first().requireView()
        choose(page, R.id.rbNearby)
        expectRows(list(page), "销售代表")
        // The single row ends in a km distance measured from the located point.
        assertTrue(rows(list(page)).single().endsWith("km"))
    }

    @Test
    fun locateButtonShowsTheLocatedDistrictWhichCurrentCityReturns() {
        // The permission is granted before the picker opens, so no explanation dialog interrupts
        // the test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val picker = open(SelectCityActivity::class.java).get()
        TestSupport.idleUntil { picker.findViewById<RecyclerView>(R.id.rcList).adapter!!.itemCount > 0 }
        idleFor(100)
        // nothing located and nothing handed in: 当前城市 has no region to return
        assertFalse(picker.findViewById<View>(R.id.btnCity).isEnabled)
        locatedAt("30.6598,104.0633,成都市,青羊区")
        // The locate button reads the location set just above and shows its district.
        TestSupport.click(picker.findViewById(R.id.btnLoaction))
        assertEquals("青羊区", picker.findViewById<TextView>(R.id.tvLoaction).text.toString())
        assertTrue(picker.findViewById<View>(R.id.btnCity).isEnabled)
        TestSupport.click(picker.findViewById(R.id.btnCity))
        // 当前城市 finishes the picker with result code 101 and the located region as a RegionListBean
        // in "data".
        assertEquals(101, shadowOf(picker).resultCode)
        assertEquals("510105", (shadowOf(picker).resultIntent.getSerializableExtra("data") as RegionListBean).id)
    }

    @Test
    fun areaButtonOpensTheCityListAndTheChosenDistrictReloadsTheHome() {
        val (main, page) = home()
        TestSupport.click(page.findViewById(R.id.btnArea))
        val request = next()
        // The area button hands the current area to the picker in the "data" extra.
        assertEquals("510100", (request.getSerializableExtra("data") as RegionListBean).id)
        val picker = open(SelectCityActivity::class.java, request).get()
        val cities = picker.findViewById<RecyclerView>(R.id.rcList)
        TestSupport.idleUntil { rows(cities).size == 10 }
        // Cities and their districts share one list, each city followed by its districts.
        assertEquals(listOf("成都市", "锦江区", "青羊区", "武侯区", "绵阳市", "涪城区", "游仙区", "重庆市", "渝中区", "江北区"), rows(cities))
        assertTrue(TestSupport.visibleTexts(picker).containsAll(listOf("选择城市", "当前城市", "重新定位")))
        assertEquals("成都市", picker.findViewById<TextView>(R.id.tvLoaction).text.toString())
        // without the location permission, the screen explains why it asks for it
        assertTrue(dialogTexts().contains("位置权限说明"))
        // Tapping a city row leaves the picker open; the district row tapped next finishes it with
        // that district.
        tapRow(cities, "成都市")
        assertFalse(picker.isFinishing)
        tapRow(cities, "武侯区")
        returnResult(main.get(), request, picker)
        expectRows(list(page), "销售代表", "兼职客服")
        assertEquals("武侯区", page.findViewById<TextView>(R.id.btnArea).text.toString())
        // The banner reloads for the new district, down to one hot company.
        TestSupport.idleUntil { page.findViewById<ViewGroup>(R.id.mIndicator).childCount == 1 }
        assertEquals(1, page.findViewById<ViewGroup>(R.id.mIndicator).childCount)
    }

    @Test
    fun cityPickerFallsBackToTheDefaultCityOrKeepsItsOwnWhenNoLocationIsFound() {
        val (main, page) = home()
        main.pause()
        // denied: the server's default city is shown
        val denied = open(SelectCityActivity::class.java, Intent().putExtra("data", RegionListBean().apply { id = "510107"; name = "武侯区" })).get()
        TestSupport.idleUntil { denied.findViewById<RecyclerView>(R.id.rcList).adapter!!.itemCount > 0 }
        // The permission request runs through a UtilsTransActivity that the app starts, so the
        // test drains started intents until it finds it; first throws if none was started.
        val ask = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component!!.className.contains("UtilsTransActivity") }
        @Suppress("UNCHECKED_CAST")
        val prompt = open(Class.forName(ask.component!!.className) as Class<Activity>, ask).get()
        val asked = shadowOf(prompt).lastRequestedPermission
        // Answers every requested permission with PERMISSION_DENIED.
        prompt.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        TestSupport.idleUntil { denied.findViewById<TextView>(R.id.tvLoaction).text.toString() == "成都市" }
        assertTrue(denied.findViewById<View>(R.id.btnCity).isEnabled)
        // granted: the location stand-in finds nothing, so the district stays as it was
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val located = open(SelectCityActivity::class.java, Intent().putExtra("data", RegionListBean().apply { id = "510107"; name = "武侯区" })).get()
        TestSupport.idleUntil { located.findViewById<RecyclerView>(R.id.rcList).adapter!!.itemCount > 0 }
        TestSupport.click(located.findViewById(R.id.btnLoaction))
        assertEquals("武侯区", located.findViewById<TextView>(R.id.tvLoaction).text.toString())
        // the home's location check on login finds nothing either: its area stays
        EventBus.getDefault().postSticky(EventBean("action_login"))
        idleFor(100)
        assertEquals("成都市", page.findViewById<TextView>(R.id.btnArea).text.toString())
        // picked from the search screen, the district re-runs its search there
        val search = open(SearchActivity::class.java, Intent().putExtra("key", "客 服")).get()
        idleFor(500)
        val jobs = list(search.supportFragmentManager.fragments.filterIsInstance<JobFragment>().single().requireView())
        TestSupport.idleUntil { TestSupport.texts(jobs.parent as View) == listOf("暂无数据") }
        expectRows(jobs)
        // The city button on the search screen opens the same picker, handing in its current city.
        TestSupport.click(search.findViewById(R.id.tvCity))
        val request = next()
        assertEquals("成都市", (request.getSerializableExtra("data") as RegionListBean).name)
        val picker = open(SelectCityActivity::class.java, request).get()
        TestSupport.idleUntil { rows(picker.findViewById(R.id.rcList)).size == 10 }
        tapRow(picker.findViewById(R.id.rcList), "武侯区")
        returnResult(search, request, picker)
        // The picked district's result makes the search screen rerun the same key there, which now
        // finds 兼职客服.
        expectRows(jobs, "兼职客服")
        assertEquals("武侯区", search.findViewById<TextView>(R.id.tvCity).text.toString())
    }

    /**
     * Builds an update answer with versionCode 6 and versionName 1.0.5; an empty url stands for a
     * newer build with no file.
     */
    private fun newerBuild(url: String) = JsonObject().apply {
        addProperty("versionCode", 6)
        addProperty("versionName", "1.0.5")
        addProperty("content", "修复已知问题")
        addProperty("url", url)
    }

    @Test
    fun homeOffersTheDownloadOfANewerBuild() {
        // The download URL points at the test server's base URL.
        val apk = server.baseUrl + "suixyp/app/jobwanted-1.0.5.apk"
        server.seed.add("update", newerBuild(apk))
        open(MainActivity::class.java)
        // loading dialogs of the page's own requests may open after it, so the update dialog is looked up by type
        TestSupport.idleUntil { ShadowDialog.getShownDialogs().any { it is androidx.appcompat.app.AlertDialog && it.isShowing } }
        // Several AlertDialogs may have been shown, so the last one is taken as the update dialog.
        val dialog = ShadowDialog.getShownDialogs().last { it is androidx.appcompat.app.AlertDialog }
        assertTrue(TestSupport.texts(dialog.window!!.decorView).containsAll(listOf("发现新版本 1.0.5", "修复已知问题", "以后再说", "立即下载")))
        tap(dialog.window!!.decorView, "立即下载")
        // The download starts an ACTION_VIEW Intent whose data is the apk URL; the other started
        // intents are skipped over.
        val download = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(apk, download.dataString)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun noUpdateIsOfferedForTheSameBuildOrANewerOneWithoutAFile() {
        // First the seeded same-build answer, then a newer build with an empty url.
        for (answer in listOf(update, newerBuild(""))) {
            server.seed.add("update", answer)
            // Counts checkUpdate calls before opening, so the wait below sees this screen's own
            // check.
            val checks = server.calls.count { it.startsWith("GET user/common/checkUpdate") }
            open(MainActivity::class.java)
            TestSupport.idleUntil { server.calls.count { it.startsWith("GET user/common/checkUpdate") } > checks }
            // Real time lets the answer arrive, and idling then runs anything it posts, such as a
            // dialog.
            Thread.sleep(300)
            idleFor(100)
            assertFalse(ShadowDialog.getShownDialogs().any { it is androidx.appcompat.app.AlertDialog })
        }
    }

    @Test
    fun homePingsActivityOnlyWhenLoggedIn() {
        // Counts the logged user/userCenter/dau GET calls, which are the activity pings.
        fun pings() = server.calls.count { it.startsWith("GET user/userCenter/dau") }
        val before = pings()
        home()
        // Logged out, opening the home sends no ping.
        assertEquals(before, pings())
        TestSupport.login("13700000102")
        home()
        // After login, a second home screen sends at least one ping.
        TestSupport.idleUntil { pings() > before }
    }
}
