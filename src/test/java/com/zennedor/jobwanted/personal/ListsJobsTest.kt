/*
 * End-to-end Robolectric tests of the list screens reached from the 我的 tab, run against the test
 * server. A typical test calls `fromMine`: it builds `MainActivity`, logs a distinct phone number
 * in, seeds data through the Retrofit API in the `before` block, taps a menu item, and builds
 * whatever screen was started from its recorded intent. Child screens are driven the same way with
 * `open`, and their results are handed back with `returnTo`. Assertions read both the visible rows
 * and texts and the server state, fetched again through the same API. Shared state needs care:
 * `main` is set by `fromMine` and used by `again`, `ossBefore` is reset by every `open`, and
 * `PageBean.PAGE_SIZE` is a static that one test changes and restores.
 */
package com.zennedor.jobwanted.personal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
import com.zennedor.jobwanted.activity.MainActivity
import com.zennedor.jobwanted.activity.eposition.KetangDetailsActivity
import com.zennedor.jobwanted.activity.news.FilePostActivity
import com.zennedor.jobwanted.activity.news.FilePreviewActivity
import com.zennedor.jobwanted.activity.personal.JobIntentionActivity
import com.zennedor.jobwanted.activity.personal.JobIntentionAddActivity
import com.zennedor.jobwanted.activity.personal.JobIntentionSelectActivity
import com.zennedor.jobwanted.activity.position.CompanyDetailsActivity
import com.zennedor.jobwanted.activity.position.PositionDetailsActivity
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.fragment.personal.CompBrowsingFragment
import com.zennedor.jobwanted.fragment.personal.JobBrowsingFragment
import com.zennedor.jobwanted.http.HttpUrls
import com.zennedor.jobwanted.http.RetrofitUtils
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** The personal lists of the 我的 tab: attachment resumes, intentions, deliveries, records, feedback. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough to lay out every row of a list
class ListsJobsTest {
    private val server = TestSupport.server
    /**
     * A getter, so each use reads the application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Fetched on every access rather than once when the test object is built.
     */
    private val api get() = RetrofitUtils.getApiServer()
    private val page = hashMapOf("limit" to "20", "offset" to "0")
    /**
     * Set only by `fromMine`, so `again` may be called only after it.
     */
    private lateinit var main: MainActivity

    /** Logs [tel] in on the home screen, stores [before], opens 我的 and taps [item]: the screen that starts. */
    private fun <T : Activity> fromMine(tel: String, item: Int, before: () -> Unit = {}): T {
        // The home screen is created before the login, and `before` runs after the login and
        // before 我的 is opened. Whatever it stores is therefore already there when the list first
        // loads.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.login(tel)
        before()
        TestSupport.click(main.findViewById(R.id.btnNavMy))
        return again(item)
    }

    /** Taps [item] of 我的 again: the screen that starts. */
    private fun <T : Activity> again(item: Int): T {
        // The menu item is looked up in `main`, so this reopens a screen from the same home screen
        // and session.
        TestSupport.click(main.findViewById(item))
        return open(main)
    }

    /** Creates the screen [from] started last, from the intent it was started with. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(from: Activity): T {
        // `nextStartedActivity` takes the intent off the shadow's queue; a second call sees the
        // next start, or null. The `!!` on its component below fails if nothing was started.
        val intent = shadowOf(from).nextStartedActivity
        // The current upload client is noted before the new screen exists, so `ossReady` can tell
        // the screen's own client from the one already there.
        ossBefore = TestSupport.ossClient()
        // The class comes from the intent's component, so the caller's `T` must match the screen
        // actually started, or the caller's cast fails.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Hands the finished [child]'s result to [parent], as the system does. */
    private fun returnTo(parent: Activity, child: Activity) {
        // A result only counts once the child has finished.
        assertTrue(child.isFinishing)
        // Robolectric matches `child.intent` against the parent's starts-for-result to find the
        // request code. This works because `open` built the child from that same intent.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** The rows of [list] once laid out. */
    private fun rows(list: RecyclerView): List<View> {
        // A 100 ms idle lets adapter updates and layout run. Without it, new rows have no view
        // holder yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // `findViewHolderForAdapterPosition` is null for rows that are not laid out, and the `!!`
        // then fails. The tall `h2000dp` screen keeps every row on screen.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun list(root: Activity) = root.findViewById<RecyclerView>(R.id.list)

    private fun texts(activity: Activity): List<String> {
        // The same 100 ms idle as `rows`, so the texts reflect the latest data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return TestSupport.visibleTexts(activity)
    }

    /** Answers the confirm dialog now shown, after checking its question. */
    private fun confirm(question: String) {
        // The latest dialog shown in the test, whatever opened it.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(question, dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        // `btnEnter` is the confirming button. The test then waits for the server call the
        // confirmation starts.
        TestSupport.click(dialog.findViewById(R.id.btnEnter))
    }

    private fun pick(vararg columns: Pair<String, Int>) {
        // The picker is the latest dialog; its columns are `ListView`s tagged by name, such as
        // "options1".
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        for ((column, position) in columns) {
            picker.findViewWithTag<ListView>(column).performItemClick(null, position, position.toLong())
        }
        // The view tagged "submit" applies the choice to the screen that opened the picker.
        TestSupport.click(picker.findViewWithTag("submit"))
    }

    /**
     * A depth-first, pre-order search. It returns the first view, the root included, that passes
     * `test`, or null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * The text of the latest toast, or null if none was shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The upload client before the last screen opened: a screen that uploads sets up its own (getOssInfo). */
    private var ossBefore: Any? = null

    /** The screen's own upload client is set up, so that its getOssInfo answer does not replace it during an upload. */
    private fun ossReady() {
        // Waits until a client exists and is a different object from the one noted in `open`. An
        // upload started earlier could lose its client when the screen's `getOssInfo` answer
        // replaces it.
        TestSupport.idleUntil { TestSupport.ossClient().let { it != null && it !== ossBefore } }
    }

    /**
     * The first page of attachment resumes on the server. The `!!` fails on an empty body.
     */
    private fun files() = TestSupport.call(api.fileList(page))!!

    private fun saveFile(name: String) =
        TestSupport.call(api.fileSave(hashMapOf("file" to server.baseUrl + "suixyp/seed/logo-blue.png", "name" to name)))

    /**
     * Saves an intention with fixed salary bounds of 10 to 15, salary type 1 and type 0 for the
     * given job and industry.
     */
    private fun intention(jobId: String, industryId: String) = TestSupport.call(api.saveWantedList(hashMapOf(
        "industryId" to industryId, "jobId" to jobId, "salaryMin" to "10", "salaryMax" to "15", "salaryType" to "1", "type" to "0")))

    // ------------------------------------------------------------------ jobs

    @Test
    fun attachmentResumeUploadedListedAndDeleted() {
        val post = fromMine<FilePostActivity>("13700001001", R.id.btnFjjl)
        // Before any upload the list is empty and shows 暂无数据.
        TestSupport.idleUntil { texts(post).contains("暂无数据") }
        assertTrue(texts(post).containsAll(listOf("附件简历", "上传附件简历")))
        // Waited for before tapping upload, so the upload uses the screen's settled client.
        ossReady()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TestSupport.click(post.findViewById(R.id.btnUploadFile))
        // The file chooser is started for a result, and its intent is needed to hand the result
        // back.
        val manager = shadowOf(post).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, manager.intent.action)
        val picked = File(app.filesDir, "张三简历.pdf").apply { writeText("%PDF resume") }
        // A `file:` URI to a real file in `filesDir`, so the screen can resolve a path and read
        // it.
        shadowOf(post).receiveResult(manager.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        TestSupport.idleUntil { list(post).adapter!!.itemCount == 1 }
        assertTrue(texts(post).contains("张三简历.pdf"))
        val stored = files().single()
        assertEquals("张三简历.pdf", stored.name)
        // The stored URL points at `OSS_HOST`, and the next line reads the uploaded bytes back
        // through it.
        assertTrue(stored.file!!.startsWith(HttpUrls.OSS_HOST))
        assertEquals("%PDF resume", URL(stored.file).readText())

        val row = rows(list(post)).single()
        TestSupport.click(row.findViewById(R.id.layout))
        assertFalse(post.isFinishing)
        TestSupport.click(row.findViewById(R.id.btnLook))
        val preview = shadowOf(post).nextStartedActivity
        assertEquals(FilePreviewActivity::class.java.name, preview.component!!.className)
        // The preview receives the stored URL and the file's name as its "url" and "name" extras.
        assertEquals(stored.file, preview.getStringExtra("url"))
        assertEquals("张三简历.pdf", preview.getStringExtra("name"))

        TestSupport.click(row.findViewById(R.id.btnDel))
        confirm("确认删除？")
        // The row leaves the list only once the server delete is answered.
        TestSupport.idleUntil { list(post).adapter!!.itemCount == 0 }
        assertTrue(texts(post).contains("暂无数据"))
        assertTrue(files().isEmpty())
    }

    @Test
    fun attachmentResumeDeliveredToAPosition() {
        // Logs in without a home screen, since this test starts at the position details screen.
        TestSupport.login("13700001002")
        saveFile("简历.pdf")
        val details = Robolectric.buildActivity(PositionDetailsActivity::class.java,
            Intent(app, PositionDetailsActivity::class.java).putExtra("id", "1001")).setup().get()
        TestSupport.click(details.findViewById(R.id.btnPostFile))
        val post = open<FilePostActivity>(details)
        // "from" = "1" puts the file list into choose-for-delivery mode.
        assertEquals("1", post.intent.getStringExtra("from"))
        TestSupport.idleUntil { list(post).adapter!!.itemCount == 1 }
        assertTrue(texts(post).containsAll(listOf("求职简历", "简历.pdf")))
        TestSupport.click(rows(list(post)).single().findViewById(R.id.layout))
        // In this mode a row tap finishes the screen with result code 101, which position details
        // handles as a delivery.
        assertEquals(101, shadowOf(post).resultCode)
        returnTo(details, post)
        TestSupport.idleUntil { toast() == "投递成功" }
        // The delivery recorded on the server for position 1001.
        val delivery = TestSupport.call(api.userPostListByRecruitment(hashMapOf("recruitmentId" to "1001")))!!.list!!.single()
        assertEquals("1", delivery.resumeType)
        assertEquals("简历.pdf", delivery.resumeName)
    }

    @Test
    fun intentionsListedAndDeleted() {
        val intentions = fromMine<JobIntentionActivity>("13700001003", R.id.btnQzyx) {
            intention("101", "1")
            intention("301", "3")
        }
        val rcList = intentions.findViewById<RecyclerView>(R.id.rcList)
        TestSupport.idleUntil { rcList.adapter!!.itemCount == 2 }
        // The add button counts the saved intentions against a limit of three.
        assertTrue(texts(intentions).containsAll(listOf("Java开发", "人事专员", "+ 继续添加求职意向(2/3)")))
        TestSupport.click(rows(rcList)[0].findViewById(R.id.btnDel))
        confirm("确认删除？")
        TestSupport.idleUntil { rcList.adapter!!.itemCount == 1 }
        assertTrue(texts(intentions).containsAll(listOf("人事专员", "+ 继续添加求职意向(1/3)")))
        // Only job 301 remains, so the tapped first row was job 101.
        assertEquals(listOf("301"), TestSupport.call(api.getWantedList())!!.map { it.jobId })
    }

    @Test
    fun intentionAddedThenEdited() {
        val intentions = fromMine<JobIntentionActivity>("13700001004", R.id.btnQzyx)
        TestSupport.click(intentions.findViewById(R.id.btnAdd))
        val add = open<JobIntentionAddActivity>(intentions)
        add.findViewById<RadioButton>(R.id.rbJz).performClick()
        TestSupport.click(add.findViewById(R.id.btnSelectJob))
        val select = open<JobIntentionSelectActivity>(add)
        val left = select.findViewById<RecyclerView>(R.id.rcListLeft)
        // Waits for both the industries, which means three rows on the left, and the list screen's
        // counter. The counter shows the list behind had loaded empty.
        TestSupport.idleUntil { left.adapter!!.itemCount == 3 && intentions.findViewById<TextView>(R.id.btnAdd).text.toString() == "+ 继续添加求职意向(0/3)" }
        // Selects the second industry, so its jobs fill `rcListRight`.
        TestSupport.click(rows(left)[1].findViewById(R.id.tvName))
        // a first pick, changed for another
        TestSupport.click(rows(select.findViewById(R.id.rcListRight))[0].findViewById(R.id.tvName))
        // The second tap replaces the first, so a single job is kept: 客服专员.
        TestSupport.click(rows(select.findViewById(R.id.rcListRight))[1].findViewById(R.id.tvName))
        // `btnTitleRight2` confirms the choice and finishes the select screen with its result.
        TestSupport.click(select.findViewById(R.id.btnTitleRight2))
        returnTo(add, select)
        // The button shows the full path: industry, group, then job.
        assertEquals("销售/客服/客服专员", add.findViewById<TextView>(R.id.btnSelectJob).text.toString())
        TestSupport.click(add.findViewById(R.id.btnPrice))
        pick("options1" to 5, "options2" to 2)
        // Column choices 5 and 2 of the salary picker give 5-8k.
        assertEquals("5-8k", add.findViewById<TextView>(R.id.btnPrice).text.toString())
        TestSupport.click(add.findViewById(R.id.btnAdd))
        TestSupport.idleUntil { add.isFinishing }
        returnTo(intentions, add)
        val rcList = intentions.findViewById<RecyclerView>(R.id.rcList)
        TestSupport.idleUntil { rcList.adapter!!.itemCount == 1 }
        val info = rows(rcList).single().findViewById<TextView>(R.id.tvInfo).text.toString()
        assertTrue(texts(intentions).contains("客服专员") && info.startsWith("兼职") && info.endsWith("5-8k"))
        val saved = TestSupport.call(api.getWantedList())!!.single()
        // Traces back to the taps: the second industry ("2"), its second job ("202"), 兼职 (type
        // "1"), salary type "1", and 5 to 8 from the picker.
        assertEquals(listOf("2", "202", "1", "1", "5", "8"),
            listOf(saved.industryId, saved.jobId, saved.type, saved.salaryType, saved.salaryMin, saved.salaryMax))

        // a tap on the row edits it: 全职 and 面议 instead
        TestSupport.click(rows(rcList).single().findViewById(R.id.layout))
        val edit = open<JobIntentionAddActivity>(intentions)
        // The edit screen is prefilled from the row, so 兼职 is still checked.
        assertTrue(edit.findViewById<RadioButton>(R.id.rbJz).isChecked)
        assertEquals("销售/客服/客服专员", edit.findViewById<TextView>(R.id.btnSelectJob).text.toString())
        edit.findViewById<RadioButton>(R.id.rbQz).performClick()
        TestSupport.click(edit.findViewById(R.id.btnPrice))
        pick("options1" to 0)
        TestSupport.click(edit.findViewById(R.id.btnAdd))
        TestSupport.idleUntil { edit.isFinishing }
        val edited = TestSupport.call(api.getWantedList())!!.single()
        // The same id shows the edit updated the existing intention rather than adding one.
        assertEquals(listOf(saved.id, "202", "0", "0"), listOf(edited.id, edited.jobId, edited.type, edited.salaryType))
        returnTo(intentions, edit)
        // The row updates once the result is handed back and the list reloads.
        TestSupport.idleUntil { rows(rcList).single().findViewById<TextView>(R.id.tvInfo).text.endsWith("面议") }
        TestSupport.click(rows(rcList).single().findViewById(R.id.layout))
        // A later edit opens with 面议 already shown.
        assertEquals("面议", open<JobIntentionAddActivity>(intentions).findViewById<TextView>(R.id.btnPrice).text.toString())
    }

    @Test
    fun deliveriesReviewedDeletedAndCleared() {
        val deliveries = fromMine<Activity>("13700001005", R.id.btnTdgl) {
            saveFile("简历.pdf")
            // The only stored attachment is used as the resume for both deliveries.
            val resume = files().single().id!!
            for (id in listOf("1001", "1002")) {
                TestSupport.call(api.savePostLog(hashMapOf("resumeType" to "1", "recruitmentId" to id, "resumeId" to resume)))
            }
            TestSupport.call(api.queryRecruitmentList(hashMapOf("recruitmentId" to "1002")))
        }
        TestSupport.idleUntil { list(deliveries).adapter!!.itemCount == 2 }
        assertTrue(texts(deliveries).containsAll(listOf("投递管理", "Android开发工程师", "Java开发工程师")))
        // The first row is the delivery to 1002, since 1001 is what remains.
        TestSupport.click(rows(list(deliveries))[0].findViewById(R.id.btnDel))
        confirm("确认删除记录？")
        TestSupport.idleUntil { list(deliveries).adapter!!.itemCount == 1 }
        // the delivery is gone, the browsing record of the same position stays
        assertEquals(listOf("1001"), TestSupport.call(api.recruitmentPostList(page))!!.list!!.map { it.id })
        assertEquals(listOf("1002"), TestSupport.call(api.browseJob(page))!!.list!!.map { it.id })

        // The title button clears every delivery after a second confirmation.
        TestSupport.click(deliveries.findViewById(R.id.btnTitleRight2))
        confirm("确认清空所有记录？")
        TestSupport.idleUntil { list(deliveries).adapter!!.itemCount == 0 }
        assertTrue(texts(deliveries).contains("暂无数据"))
        assertTrue(TestSupport.call(api.recruitmentPostList(page))!!.list!!.isEmpty())
    }

    @Test
    fun blockedCompanyOpenedAndUnblocked() {
        val blocked = fromMine<Activity>("13700001006", R.id.btnPbqy) {
            // Type "1" blocks the company, putting it on the list this screen shows.
            TestSupport.call(api.shieldCompany(hashMapOf("comId" to "2", "type" to "1")))
        }
        TestSupport.idleUntil { list(blocked).adapter!!.itemCount == 1 }
        val row = rows(list(blocked)).single()
        assertTrue(TestSupport.texts(row).containsAll(listOf("蜀南商贸有限公司", "解除屏蔽")))
        // Unlike the other record screens, this one offers no 清空.
        assertFalse(texts(blocked).contains("清空"))
        // A row tap opens the company details and passes the company id as "id".
        TestSupport.click(row.findViewById(R.id.layout))
        val company = shadowOf(blocked).nextStartedActivity
        assertEquals(CompanyDetailsActivity::class.java.name, company.component!!.className)
        assertEquals("2", company.getStringExtra("id"))
        TestSupport.click(row.findViewById(R.id.btnDel))
        // Unblocking has its own confirm question, distinct from the delete questions.
        confirm("确认解除屏蔽？")
        TestSupport.idleUntil { list(blocked).adapter!!.itemCount == 0 }
        assertTrue(texts(blocked).containsAll(listOf("屏蔽企业", "暂无数据")))
        assertTrue(TestSupport.call(api.blackList(page))!!.list!!.isEmpty())
    }

    @Test
    fun browsingRecordsDeletedAndTabCleared() {
        val records = fromMine<FragmentActivity>("13700001007", R.id.btnLljl) {
            // Viewing positions 1001 and 1003 leaves two job browsing records.
            for (id in listOf("1001", "1003")) TestSupport.call(api.queryRecruitmentList(hashMapOf("recruitmentId" to id)))
            // Querying company 1 leaves the one company browsing record.
            TestSupport.call(api.queryComList(hashMapOf("limit" to "1", "offset" to "0", "comId" to "1")))
        }
        fun tab(type: Class<*>) =
            records.supportFragmentManager.fragments.single { type.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.list)
        val jobs = tab(JobBrowsingFragment::class.java)
        val companies = tab(CompBrowsingFragment::class.java)
        TestSupport.idleUntil { jobs.adapter!!.itemCount == 2 && companies.adapter!!.itemCount == 1 }
        // The first row is position 1003, since 1001 is what remains after it is deleted.
        assertTrue(TestSupport.texts(rows(jobs)[0]).contains("软件测试实习生"))
        TestSupport.click(rows(jobs)[0].findViewById(R.id.btnDel))
        confirm("确认删除记录？")
        TestSupport.idleUntil { jobs.adapter!!.itemCount == 1 }
        assertEquals(listOf("1001"), TestSupport.call(api.browseJob(page))!!.list!!.map { it.id })

        // The tab is switched by tapping the indicator's text, which is why `find` searches by
        // text.
        TestSupport.click(find(records.findViewById(R.id.magicIndicator)) { it is TextView && it.text == "企业" }!!)
        assertTrue(TestSupport.texts(rows(companies)[0]).any { it.contains("云帆") })
        TestSupport.click(records.findViewById(R.id.btnTitleRight2))
        confirm("确认删除所有记录？")
        TestSupport.idleUntil { companies.adapter!!.itemCount == 0 }
        assertEquals(1, jobs.adapter!!.itemCount)
        assertTrue(TestSupport.call(api.browseComp(page))!!.list!!.isEmpty())
        assertEquals(1, TestSupport.call(api.browseJob(page))!!.list!!.size)
    }

    @Test
    fun learningRecordsOpenedAndCleared() {
        val learnt = fromMine<Activity>("13700001008", R.id.btnXxjl) {
            // Fetching a course with an id records it as learnt.
            for (id in listOf("1", "2")) TestSupport.call(api.getCourseList(mapOf("id" to id, "limit" to "20", "offset" to "0")))
        }
        TestSupport.idleUntil { list(learnt).adapter!!.itemCount == 2 }
        assertTrue(texts(learnt).containsAll(listOf("学习记录", "面试技巧", "简历写作入门", "清空")))
        // The first row is course 2, the one learnt last.
        TestSupport.click(rows(list(learnt))[0].findViewById(R.id.layout))
        val course = shadowOf(learnt).nextStartedActivity
        assertEquals(KetangDetailsActivity::class.java.name, course.component!!.className)
        // The course screen receives the course id as "id".
        assertEquals("2", course.getStringExtra("id"))
        TestSupport.click(learnt.findViewById(R.id.btnTitleRight2))
        confirm("确认清空所有记录？")
        TestSupport.idleUntil { list(learnt).adapter!!.itemCount == 0 }
        assertTrue(texts(learnt).contains("暂无数据"))
        assertTrue(TestSupport.call(api.courseLogList(HashMap(page + ("type" to "0"))))!!.list!!.isEmpty())
    }

    @Test
    fun collectedCoursesShownWithTheUnavailableGreyed() {
        val collected = fromMine<Activity>("13700001009", R.id.btnKcsc) {
            // Collected in the order 4, then 2, and listed by the server as 2, then 4.
            for (id in listOf("4", "2")) TestSupport.call(api.courseCollect(mapOf("id" to id, "collectType" to "1")))
        }
        TestSupport.idleUntil { list(collected).adapter!!.itemCount == 2 }
        assertEquals(listOf("2", "4"), TestSupport.call(api.courseLogList(HashMap(page + ("type" to "1"))))!!.list!!.map { it.id })
        // Destructuring takes the first two rows; course 4 is the second.
        val (available, gone) = rows(list(collected))
        // Collected courses have no 清空.
        assertTrue(texts(collected).containsAll(listOf("课程收藏", "面试技巧", "时间管理")) && !texts(collected).contains("清空"))
        // `ivNoavail` marks a course no longer offered; it is INVISIBLE, not GONE, on available
        // rows.
        assertEquals(View.INVISIBLE, available.findViewById<View>(R.id.ivNoavail).visibility)
        assertEquals(View.VISIBLE, gone.findViewById<View>(R.id.ivNoavail).visibility)
        TestSupport.click(available.findViewById(R.id.layout))
        // A tap on the available course opens it with its id.
        assertEquals("2", shadowOf(collected).nextStartedActivity.getStringExtra("id"))
    }

    @Test
    fun feedbackSentWithAnImage() {
        val feedback = fromMine<Activity>("13700001010", R.id.btnYjfz)
        ossReady()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The one row before any image is the add slot, which opens the picture picker.
        TestSupport.click(rows(feedback.findViewById(R.id.rcList)).single())
        assertEquals(PictureSelectorActivity::class.java.name, shadowOf(feedback).nextStartedActivity.component!!.className)
        val photo = File(app.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        // The picker's result is given straight to the static listener. With `isCompressed` set,
        // `compressPath` is the file used.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { isCompressed = true; compressPath = photo.path }))
        // The picked image and the add slot make two rows.
        assertEquals(2, rows(feedback.findViewById(R.id.rcList)).size)
        feedback.findViewById<EditText>(R.id.etInput).setText("希望增加夜班岗位")
        TestSupport.click(feedback.findViewById(R.id.btnSubmit))
        TestSupport.idleUntil { feedback.isFinishing }
        assertEquals("提交成功", toast())
        // The server keeps what this user sent as feedback records, and exactly one must exist.
        val sent = server.records("13700001010", "feedback").single()
        assertEquals("希望增加夜班岗位", sent.get("content").asString)
        // The image URL serves the exact bytes written to the file.
        assertTrue(URL(sent.get("imgs").asString).readBytes().contentEquals(byteArrayOf(9, 8, 7)))
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    fun intentionChecksItsInputAndLimit() {
        val intentions = fromMine<JobIntentionActivity>("13700001011", R.id.btnQzyx)
        TestSupport.click(intentions.findViewById(R.id.btnAdd))
        val add = open<JobIntentionAddActivity>(intentions)
        // Saving with no job chosen is refused with a toast.
        TestSupport.click(add.findViewById(R.id.btnAdd))
        assertEquals("请选择期望职位", toast())
        TestSupport.click(add.findViewById(R.id.btnSelectJob))
        val select = open<JobIntentionSelectActivity>(add)
        TestSupport.idleUntil { select.findViewById<RecyclerView>(R.id.rcListLeft).adapter!!.itemCount == 3 }
        // Confirming the select screen with nothing chosen keeps it open.
        TestSupport.click(select.findViewById(R.id.btnTitleRight2))
        assertEquals("请选择期望职位", toast())
        assertFalse(select.isFinishing)
        // a job picked, then another industry: none of its jobs is picked yet
        val left = select.findViewById<RecyclerView>(R.id.rcListLeft)
        TestSupport.click(rows(select.findViewById(R.id.rcListRight))[0].findViewById(R.id.tvName))
        TestSupport.click(rows(left)[1].findViewById(R.id.tvName))
        // Switching industry clears the visible checks, so the earlier pick does not carry over.
        assertFalse(rows(select.findViewById(R.id.rcListRight)).any { (it.findViewById<View>(R.id.tvName) as Checkable).isChecked })
        TestSupport.click(select.findViewById(R.id.btnTitleRight2))
        // With no job checked in the current industry, confirming still refuses.
        assertFalse(select.isFinishing)
        TestSupport.click(rows(left)[0].findViewById(R.id.tvName))
        TestSupport.click(rows(select.findViewById(R.id.rcListRight))[0].findViewById(R.id.tvName))
        TestSupport.click(select.findViewById(R.id.btnTitleRight2))
        returnTo(add, select)
        // A job alone is not enough: a salary is also required.
        TestSupport.click(add.findViewById(R.id.btnAdd))
        assertEquals("请选择期望薪资", toast())
        assertFalse(add.isFinishing)
        // None of the refused attempts saved anything.
        assertTrue(TestSupport.call(api.getWantedList())!!.isEmpty())

        // at most three: a fourth is not offered
        for (job in listOf("101", "102", "103")) intention(job, "1")
        val full = again<JobIntentionActivity>(R.id.btnQzyx)
        TestSupport.idleUntil { full.findViewById<RecyclerView>(R.id.rcList).adapter!!.itemCount == 3 }
        TestSupport.click(full.findViewById(R.id.btnAdd))
        assertEquals("求职意向最多添加3个", toast())
        // At the limit, the add button shows a toast instead of starting the add screen.
        assertNull(shadowOf(full).nextStartedActivity)
    }

    @Test
    fun pickedFileWithoutAPathIsNotUploaded() {
        val post = fromMine<FilePostActivity>("13700001012", R.id.btnFjjl)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TestSupport.click(post.findViewById(R.id.btnUploadFile))
        val manager = shadowOf(post).nextStartedActivityForResult.intent
        // The toast count is recorded so the cancelled pick can be shown to add none.
        val toasts = ShadowToast.shownToastCount()
        shadowOf(post).receiveResult(manager, Activity.RESULT_CANCELED, null)
        assertEquals(toasts, ShadowToast.shownToastCount())
        TestSupport.click(post.findViewById(R.id.btnUploadFile))
        // A `content:` URI the screen cannot turn into a file path.
        shadowOf(post).receiveResult(manager, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.example.documents")))
        assertEquals("文件路径获取失败", toast())
        TestSupport.idleUntil { true }
        // Nothing reached the server for either pick.
        assertTrue(files().isEmpty())
    }

    @Test
    fun attachmentResumesLoadPageByPage() {
        // `PAGE_SIZE` is a shared static, so it is restored to 20 in `finally` even if an
        // assertion fails.
        PageBean.PAGE_SIZE = 1
        try {
            // With one row per page, two files need two page loads.
            val post = fromMine<FilePostActivity>("13700001015", R.id.btnFjjl) { saveFile("一.pdf"); saveFile("二.pdf") }
            TestSupport.idleUntil { list(post).adapter!!.itemCount == 1 }
            // `autoLoadMore` starts loading the next page and returns true.
            assertTrue(post.findViewById<SmartRefreshLayout>(R.id.included).autoLoadMore())
            // Each check idles the looper 50 ms, so the load's results reach the adapter.
            TestSupport.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); list(post).adapter!!.itemCount == 2 }
            assertTrue(texts(post).containsAll(listOf("一.pdf", "二.pdf")))
        } finally {
            PageBean.PAGE_SIZE = 20
        }
    }

    @Test
    fun feedbackNeedsItsText() {
        val feedback = fromMine<Activity>("13700001013", R.id.btnYjfz)
        // An empty text is refused before any upload.
        TestSupport.click(feedback.findViewById(R.id.btnSubmit))
        assertEquals("请输入反馈内容", toast())
        assertFalse(feedback.isFinishing)
        // an image that fails to upload is reported
        ossReady()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TestSupport.click(rows(feedback.findViewById(R.id.rcList)).single())
        // The path points at a file that is never written, so its upload fails.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { isCompressed = true; compressPath = File(app.cacheDir, "missing.png").path }))
        feedback.findViewById<EditText>(R.id.etInput).setText("希望增加夜班岗位")
        TestSupport.click(feedback.findViewById(R.id.btnSubmit))
        TestSupport.idleUntil { toast() == "上传失败" }
        // A failed upload keeps the screen open and sends nothing.
        assertFalse(feedback.isFinishing)
        assertTrue(server.records("13700001013", "feedback").isEmpty())
    }

    @Test
    fun refusedDeletesKeepTheirRows() {
        // One attachment and one intention are stored, so both lists have a row to delete.
        val post = fromMine<FilePostActivity>("13700001014", R.id.btnFjjl) {
            saveFile("旧简历.pdf")
            intention("101", "1")
        }
        TestSupport.idleUntil { list(post).adapter!!.itemCount == 1 }
        // meanwhile deleted on another device
        TestSupport.call(api.fileDel(hashMapOf("id" to files().single().id!!)))
        TestSupport.click(rows(list(post)).single().findViewById(R.id.btnDel))
        confirm("确认删除？")
        TestSupport.idleUntil { toast() == "记录不存在" }
        // The refused delete leaves its row in place.
        assertEquals(1, list(post).adapter!!.itemCount)

        val intentions = again<JobIntentionActivity>(R.id.btnQzyx)
        val rcList = intentions.findViewById<RecyclerView>(R.id.rcList)
        TestSupport.idleUntil { rcList.adapter!!.itemCount == 1 }
        TestSupport.call(api.delWantedList(hashMapOf("id" to TestSupport.call(api.getWantedList())!!.single().id!!)))
        // Clears the earlier 记录不存在 toast, so the wait below sees only the new one.
        ShadowToast.reset()
        TestSupport.click(rows(rcList).single().findViewById(R.id.btnDel))
        confirm("确认删除？")
        TestSupport.idleUntil { toast() == "记录不存在" }
        // The counter keeps counting the row, so it still shows one of three.
        assertTrue(texts(intentions).contains("+ 继续添加求职意向(1/3)"))
    }
}
