/*
 * Runs the position-details and company-details screens as a user would, against the test server's
 * seed. Helpers open an activity with string extras, wait for its data to arrive, and follow the
 * intent it starts into the next screen. Private popups are reached by reflection on the
 * activity's own fields, rows are read from laid-out RecyclerView children, and dialogs are
 * searched by their visible text. The seed and the logged-in user are shared state. Tests that
 * alter a seed position or company restore it in a finally block, and each test that posts or
 * reports logs in with its own phone number so the server's per-user records stay apart.
 */
package com.zennedor.jobwanted.details

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.baidu.mapapi.map.MapView
import com.google.gson.JsonObject
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
import com.zennedor.jobwanted.activity.LoginActivity
import com.zennedor.jobwanted.activity.news.JianliOnlineActivity
import com.zennedor.jobwanted.activity.position.CompanyDetailsActivity
import com.zennedor.jobwanted.activity.position.PositionDetailsActivity
import com.zennedor.jobwanted.activity.position.ReportingActivity
import com.zennedor.jobwanted.activity.preview.ImageInfo
import com.zennedor.jobwanted.activity.preview.ImagePreviewActivity
import com.zennedor.jobwanted.bean.PerfectInfoBean
import com.zennedor.jobwanted.http.HttpUrls
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.OssUtils
import com.zennedor.library.BaseTitleBar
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
import razerdp.basepopup.BasePopupWindow
import java.io.File
import java.net.URL
import java.time.Duration

/** Position and company details: J14–J16, J18–J21, J61 (the workplace map), J63. */
@RunWith(RobolectricTestRunner::class)
class DetailsJobsTest {
    /**
     * Getters, so each use reads the current application and API client rather than ones captured
     * at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = RetrofitUtils.getApiServer()

    @Before
    fun startServer() {
        // Touching the server property is enough to bring the server up before any activity issues
        // its requests.
        TestSupport.server
    }

    private fun <A : Activity> open(cls: Class<A>, vararg extras: Pair<String, String>): A {
        val intent = Intent(app, cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * The job name is filled only once the details answer has been bound, so a non-empty name
     * marks the screen as loaded.
     */
    private fun position(id: String = "1001") = open(PositionDetailsActivity::class.java, "id" to id).also { a ->
        TestSupport.idleUntil { a.findViewById<TextView>(R.id.tvJobName).text.isNotEmpty() }
    }

    /**
     * Two things must be bound before the company screen counts as loaded: the open-positions
     * count, which adds the full-width bracket to the button text, and the corporation field.
     */
    private fun company(id: String = "1") = open(CompanyDetailsActivity::class.java, "id" to id).also { a ->
        TestSupport.idleUntil { a.findViewById<TextView>(R.id.btnJob).text.contains("（") && a.findViewById<TextView>(R.id.tvCorporation).text.isNotEmpty() }
    }

    /** The last activity the app started (any earlier ones are passed over). */
    private fun started(): Intent? {
        // Drains the queue of started intents and keeps the newest one. Returns null when nothing
        // was started, and leaves the queue empty for the next check.
        var last: Intent? = null
        while (true) last = shadowOf(app).nextStartedActivity ?: return last
    }

    /** Opens the activity the app has just started, with the intent it sent. */
    private fun <A : Activity> follow(cls: Class<A>): A {
        // Fails here if nothing was started, then checks the target class before building the
        // activity with the exact intent that was sent.
        val intent = started()!!
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * 200 ms of main-looper time lets layout passes and the show or dismiss animations of popups
     * complete.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    private fun popup(owner: Any, name: String): BasePopupWindow = owner.field(name)

    private fun rows(list: View): List<View> {
        // Only the children currently laid out are returned, not every adapter item; that is
        // enough for the short lists used here.
        settle()
        val rc = list as RecyclerView
        return (0 until rc.childCount).map { rc.getChildAt(it) }
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Throws if no dialog has been shown, since getLatestDialog then gives null.
     */
    private fun dialogTexts() = TestSupport.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** Waits for the dialog the app opens once its request is answered (the loading one shows meanwhile). */
    private fun awaitDialog(text: String) = TestSupport.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && text in dialogTexts() }

    private fun clickDialog(text: String) {
        // Depth-first search that returns the first TextView whose text equals the label exactly.
        // The non-null assertion fails when no such view exists.
        fun find(v: View): View? = if (v is TextView && v.text == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        TestSupport.click(find(ShadowDialog.getLatestDialog().window!!.decorView)!!)
    }

    /**
     * Registers a package with the shadow package manager so that the app's installed-app lookup
     * finds it.
     */
    private fun install(pkg: String) = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg }
    })

    private fun <T> seedPosition(id: String, change: JsonObject.() -> T): T {
        // Returns the live seed object, not a copy, so changes made through it alter what the
        // server serves next. single fails if the id is missing or repeated.
        val p = TestSupport.server.seed.getAsJsonArray("positions").map { it.asJsonObject }.single { it.get("id").asString == id }
        return p.change()
    }

    // ---------------------------------------------------------------- the jobs, as a user runs them

    @Test
    fun positionDetailsShowTheJobItsWorkplaceAndOpenTheCompany() {
        TestSupport.login("13677000001")
        val a = position()
        val texts = TestSupport.visibleTexts(a)
        for (t in listOf("Java开发工程师", "8-15k", "1-3年", "本科", "Java开发", "云帆科技", "实时在线", "互联网/IT\t\t100-499人",
                "技术氛围好", "负责后台服务开发。", "熟悉Java与数据库。", "成都市锦江区春熙路1号", "陈女士", "yunfan_hr", "13800000001"))
            assertTrue(t, t in texts)
        // J61: the map looks at the workplace, close up
        val status = a.findViewById<MapView>(R.id.map).map.mapStatus
        // The map is centred on the seed workplace's coordinates, 30.6571 and 104.0807, at zoom
        // 18.
        assertEquals(30.6571, status.target.latitude, 1e-9)
        assertEquals(104.0807, status.target.longitude, 1e-9)
        assertEquals(18f, status.zoom)
        TestSupport.click(a.findViewById(R.id.btnComp))
        // The company button opens company "1", the employer of position 1001.
        assertEquals("1", started()!!.getStringExtra("id"))
        // Opening the details also records a browse, so this position tops the user's browse
        // history.
        val browsed = TestSupport.call(api.browseJob(hashMapOf("limit" to "20", "offset" to "0")))!!.list!!
        assertEquals("1001", browsed[0].id)
    }

    @Test
    fun contactTheRecruiterByCopyAndCall() {
        TestSupport.login("13677000002")
        // Granting the permission first means the call goes straight to the confirmation dialog
        // instead of the permission explanation.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val a = position()
        TestSupport.click(a.findViewById(R.id.btnCopy))
        assertEquals("yunfan_hr", (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertEquals("成功将{yunfan_hr}复制到剪切板", toast())
        TestSupport.click(a.findViewById(R.id.btnCall))
        assertTrue("确认拨打电话?" in dialogTexts())
        clickDialog("确定")
        val call = started()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        // Confirming dials directly with ACTION_CALL, using the recruiter's number as a tel: URI.
        assertEquals("tel:13800000001", call.dataString)
    }

    @Test
    fun deliverTheOnlineResumeWithAJobIntention() {
        val tel = "13677000003"
        TestSupport.login(tel)
        // These three calls complete the online resume with an area, a strength and one job
        // intention. Without them the deliver button shows the completion dialog instead (see
        // anIncompleteResumeIsSentToBeCompleted).
        TestSupport.call(api.perfectInfo(PerfectInfoBean().apply { jobAreaId = "510104" }))
        TestSupport.call(api.userInfoUpdate(hashMapOf("strength" to "认真负责")))
        TestSupport.call(api.saveWantedList(hashMapOf("industryId" to "1", "jobId" to "101", "salaryType" to "1",
                "salaryMin" to "8", "salaryMax" to "15", "type" to "0")))
        val a = position()
        TestSupport.click(a.findViewById(R.id.btnPostOnline))
        val sheet = popup(a, "popupJobIntention")
        TestSupport.idleUntil { sheet.isShowing }
        val row = rows(sheet.contentView.findViewById(R.id.rcList)).single()
        // The single row joins the intention's job with its type, the region from area code 510104
        // and the 8-15 salary range.
        assertEquals(listOf("求职意向", "Java开发", "全职\t\t四川省成都市锦江区\t\t8-15k"), TestSupport.texts(sheet.contentView))
        TestSupport.click(row.findViewById(R.id.layout))
        TestSupport.idleUntil { toast() == "投递成功" }
        // A successful delivery both shows a toast and dismisses the sheet.
        assertFalse(sheet.isShowing)
        val log = TestSupport.server.records(tel, "postLog").single().asJsonObject
        assertEquals("1001", log.get("recruitmentId").asString)
        // The delivery record ties together the position, resume type "0" and the chosen
        // intention, which is checked against the intention list the API returns.
        assertEquals("0", log.get("resumeType").asString)
        val wanted = TestSupport.call(api.getWantedList())!!.single()
        assertEquals(wanted.id, log.get("jobWantedId").asString)
    }

    @Test
    fun navigateToTheWorkplaceWithAnInstalledMapApp() {
        // Only one of the three map apps is installed, so the other two rows carry the
        // not-installed suffix.
        install("com.autonavi.minimap")
        val a = position()
        TestSupport.click(a.findViewById(R.id.tvAddress))
        val sheet = popup(a, "popupNavigation")
        assertTrue(sheet.isShowing)
        assertEquals(listOf("高德地图", "腾讯地图(未安装)", "百度地图(未安装)", "取消"), TestSupport.texts(sheet.contentView))
        TestSupport.click(sheet.contentView.findViewById(R.id.tvGDMap))
        val nav = started()!!
        // The intent is pinned to the installed app's package, and the destination comes from the
        // seed workplace's coordinates and address.
        assertEquals("com.autonavi.minimap", nav.`package`)
        assertEquals("amapuri://route/plan?sourceApplication=sampleapp&dlat=30.6571&dlon=104.0807&dname=成都市锦江区春熙路1号&dev=0&t=0",
                nav.dataString)
        TestSupport.click(sheet.contentView.findViewById(R.id.btnCancel))
        settle()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun companyDetailsShowItsInfoMediaAndOpenPositions() {
        TestSupport.login("13677000004")
        val a = company()
        val texts = TestSupport.visibleTexts(a)
        for (t in listOf("云帆科技", "五险一金", "双休", "年终奖", "专注于企业软件开发。", "企业全称\t\t成都云帆科技有限公司",
                "企业法人\t\t王明", "注册资金\t\t1000万", "成立时间\t\t2015-06-01", "成都市锦江区春熙路1号", "在招职位（3）"))
            assertTrue(t, t in texts)
        // Only the start and end of this line are pinned, so the check holds whatever number
        // appears between them.
        assertTrue(texts.any { it.startsWith("互联网/IT\t\t成立") && it.endsWith("年\t\t100-499人") })
        val gallery = rows(a.findViewById(R.id.rcList))
        // The gallery puts the video first, marked with a play icon, and the picture second
        // without one.
        assertEquals(listOf(View.VISIBLE, View.GONE), gallery.map { it.findViewById<View>(R.id.ivPlay).visibility })
        assertEquals(30.6571, a.findViewById<MapView>(R.id.map).map.mapStatus.target.latitude, 1e-9)
        TestSupport.click(a.findViewById(R.id.btnJob))
        val sheet = popup(a, "popupJobIng")
        assertTrue(sheet.isShowing)
        val jobs = rows(sheet.contentView.findViewById(R.id.rcList))
        assertEquals(3, jobs.size)
        // The sheet title uses plain brackets, while the button uses full-width ones.
        assertEquals("在招职位(3)", sheet.contentView.findViewById<TextView>(R.id.tvTitle).text)
        assertTrue("Java开发工程师" in TestSupport.texts(jobs[0]))
        TestSupport.click(jobs[0])
        assertEquals("1001", follow(PositionDetailsActivity::class.java).intent.getStringExtra("id"))
        val browsed = TestSupport.call(api.browseComp(hashMapOf("limit" to "20", "offset" to "0")))!!.list!!
        assertEquals("1", browsed[0].id)
    }

    @Test
    fun blockAndUnblockACompany() {
        TestSupport.login("13677000005")
        // Returns the company ids in the user's block list, read through the API rather than from
        // the screen.
        fun black() = TestSupport.call(api.blackList(hashMapOf("limit" to "20", "offset" to "0")))!!.list!!.map { it.comId }
        var a = company("2")
        TestSupport.click(a.findViewById(R.id.btnTitleRight))
        var menu = popup(a, "popupBlockMore")
        assertTrue(menu.isShowing)
        val pbi = menu.contentView.findViewById<TextView>(R.id.tvPbi)
        assertEquals("屏蔽企业", pbi.text)
        TestSupport.click(pbi)
        TestSupport.idleUntil { toast() == "操作成功" }
        assertEquals("取消屏蔽", pbi.text)
        assertEquals(listOf("2"), black())
        // opened again, the company comes marked as blocked
        a = company("2")
        // The popup field is already set before the title button is pressed on this screen.
        menu = popup(a, "popupBlockMore")
        TestSupport.click(a.findViewById(R.id.btnTitleRight))
        val again = menu.contentView.findViewById<TextView>(R.id.tvPbi)
        assertEquals("取消屏蔽", again.text)
        // Resetting makes the next wait match the new toast rather than the one left over from
        // blocking.
        ShadowToast.reset()
        TestSupport.click(again)
        TestSupport.idleUntil { toast() == "操作成功" }
        assertEquals("屏蔽企业", again.text)
        assertEquals(emptyList<String>(), black())
    }

    /**
     * Picks the reason at [index] in the picker dialog's "options1" list and confirms it. Index 0
     * gives reason id "11", and index 1 gives id "12" with the text "收取费用", as the report tests
     * assert.
     */
    private fun pickReason(a: ReportingActivity, index: Int) {
        TestSupport.click(a.findViewById(R.id.btnRegion))
        // The picker opens only after its options are loaded, so the wait is on its confirm label.
        awaitDialog("确定")
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val reasons = root.findViewWithTag<ListView>("options1")
        reasons.performItemClick(null, index, index.toLong())
        TestSupport.click(root.findViewWithTag("submit"))
    }

    @Test
    fun reportACompanyWithAPicture() {
        val tel = "13677000006"
        TestSupport.login(tel)
        val c = company()
        TestSupport.click(c.findViewById(R.id.btnTitleRight))
        TestSupport.click(popup(c, "popupBlockMore").contentView.findViewById(R.id.tvJubao))
        // Kept so the wait below can tell when the reporting screen has set up a new OSS client.
        val earlierOss = TestSupport.ossClient()
        val a = follow(ReportingActivity::class.java)
        pickReason(a, 1)
        assertEquals("收取费用", a.findViewById<TextView>(R.id.tvRegion).text.toString())
        a.findViewById<TextView>(R.id.etContent).text = "收取押金"
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TestSupport.click(rows(a.findViewById(R.id.rcList)).single().findViewById(R.id.layout))
        // the gallery hands back the picked picture
        val picture = File(app.cacheDir, "proof.png").apply { writeBytes(URL(TestSupport.server.baseUrl + "suixyp/seed/logo-blue.png").readBytes()) }
        // Calls the picker's static result listener directly, as the gallery would when returning
        // a choice.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { androidQToPath = picture.path }))
        // Waits for the new client and for the seed object to be readable through it, so the
        // upload meets a ready client.
        TestSupport.idleUntil { TestSupport.ossClient() !== earlierOss && OssUtils.getInstance().doesObjectExist("seed/logo-blue.png") }
        TestSupport.click(a.findViewById(R.id.btnCommit))
        TestSupport.idleUntil { a.isFinishing }
        assertEquals("举报成功", toast())
        val report = TestSupport.server.records(tel, "report").single().asJsonObject
        // Reason index 1 maps to id "12", and type "1" marks a company report.
        assertEquals(listOf("12", "收取费用", "收取押金", "1", "1"), listOf("reasonId", "reason", "content", "userId", "type").map { report.get(it).asString })
        // A company report carries no targetId, while a position report does (see
        // reportChecksItsFieldsAndSendsThePositionFromItsDetails).
        assertFalse(report.has("targetId"))
        val img = report.get("imgs").asString
        // The image URL sits under the OSS host's "android/" prefix and serves exactly the bytes
        // that were picked.
        assertTrue(img.startsWith(HttpUrls.OSS_HOST + "android/"))
        assertTrue(URL(img).readBytes().contentEquals(picture.readBytes()))
    }

    @Test
    fun previewTheCompanyPicturesAndVideo() {
        val c = company()
        // The second gallery row opens the preview at its own page, hence the title 2/2.
        TestSupport.click(rows(c.findViewById(R.id.rcList))[1].findViewById(R.id.layout))
        val a = follow(ImagePreviewActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        val pages = a.intent.getSerializableExtra(ImagePreviewActivity.IMAGE_INFO) as List<ImageInfo>
        val server = TestSupport.server.baseUrl
        assertEquals(listOf(server + "suixyp/seed/intro.mp4", server + "suixyp/seed/banner-teal.png"), pages.map { it.bigImageUrl })
        val title = a.findViewById<BaseTitleBar>(R.id.titleBar)
        assertEquals("2/2", title.title)
        settle()
        // the video cover's page plays the video, the picture's page shows the picture
        val shown = a.supportFragmentManager.fragments.associate { f ->
            (f.requireArguments().getSerializable("data") as ImageInfo).bigImageUrl to f.requireView().findViewById<View>(R.id.video).visibility
        }
        // Each preview page is keyed by its URL: the video page shows its player and the picture
        // page hides it.
        assertEquals(mapOf(pages[0].bigImageUrl to View.VISIBLE, pages[1].bigImageUrl to View.GONE), shown)
        TestSupport.click(a.findViewById(R.id.btnDownload))
        TestSupport.idleUntil { toast() != null }
        assertEquals("已保存到相册", toast())
        // the picture on show is the one saved
        val saved = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals("banner-teal.png", saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        // Moving the pager updates the title counter to the new page.
        a.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        assertEquals("1/2", title.title)
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    fun loggedOutSeesMaskedContactsAndIsSentToLogin() {
        val a = position()
        val texts = TestSupport.visibleTexts(a)
        // Without login the contacts are masked, and the copy and call buttons are invisible
        // though still laid out.
        assertTrue("yun********" in texts && "138********" in texts)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.btnCopy).visibility)
        assertEquals(View.INVISIBLE, a.findViewById<View>(R.id.btnCall).visibility)
        // Each gated button sends the user to login. started() drains the queue, so each pass sees
        // only the intent from its own click.
        for (button in listOf(R.id.btnPostOnline, R.id.btnPostFile, R.id.btnTitleRight2)) {
            TestSupport.click(a.findViewById(button))
            assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
        }
        val c = company()
        TestSupport.click(c.findViewById(R.id.btnTitleRight))
        TestSupport.click(popup(c, "popupBlockMore").contentView.findViewById(R.id.tvJubao))
        assertEquals(LoginActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun blockWhileLoggedOutShowsTheRefusalAndKeepsTheLabel() {
        val a = company("3")
        TestSupport.click(a.findViewById(R.id.btnTitleRight))
        val pbi = popup(a, "popupBlockMore").contentView.findViewById<TextView>(R.id.tvPbi)
        TestSupport.click(pbi)
        // The refusal toast comes back from the request, so it has to be awaited. The label keeps
        // its block text because nothing changed.
        TestSupport.idleUntil { toast() != null }
        assertEquals("请先登录", toast())
        assertEquals("屏蔽企业", pbi.text)
    }

    @Test
    fun contactChecksRefuseEmptyOrInvalidValues() {
        TestSupport.login("13677000007")
        // Saves the seed contacts so the finally block can restore them for later tests.
        val (wx, tel) = seedPosition("1004") { get("contactWechat").asString to get("contactPhone").asString }
        try {
            // Empty values are refused before anything else, and copy and call each show their own
            // empty-value toast.
            seedPosition("1004") { addProperty("contactWechat", ""); addProperty("contactPhone", "") }
            var a = position("1004")
            TestSupport.click(a.findViewById(R.id.btnCopy))
            assertEquals("复制的内容不能为空", toast())
            TestSupport.click(a.findViewById(R.id.btnCall))
            assertEquals("电话内容不能为空", toast())
            // A number in this form fails the call's phone check, which gives the invalid-contact
            // toast.
            seedPosition("1004") { addProperty("contactPhone", "028-8888888") }
            a = position("1004")
            TestSupport.click(a.findViewById(R.id.btnCall))
            assertEquals("联系方式不合法", toast())
        } finally {
            seedPosition("1004") { addProperty("contactWechat", wx); addProperty("contactPhone", tel) }
        }
        // without the phone permission the reason is explained and the system is asked; nothing is dialled
        val a = position("1004")
        TestSupport.click(a.findViewById(R.id.btnCall))
        assertEquals(listOf("电话权限说明", "使用拨打电话功能时需要使用拨打电话权限，否则无法拨打电话！"), dialogTexts())
        // started() may return null here, and the comparison still holds in that case.
        assertTrue(started()?.action != Intent.ACTION_CALL)
    }

    @Test
    fun anIncompleteResumeIsSentToBeCompleted() {
        // This user has not completed the resume, so delivery stops at the completion dialog and
        // the intention sheet stays closed.
        TestSupport.login("13677000008")
        val a = position()
        TestSupport.click(a.findViewById(R.id.btnPostOnline))
        awaitDialog("前往完善")
        assertEquals(listOf("在线简历需完善后投递", "取消", "前往完善"), dialogTexts())
        assertFalse(popup(a, "popupJobIntention").isShowing)
        clickDialog("前往完善")
        assertEquals(JianliOnlineActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun navigationNamesMissingAppsAndConvertsForBaidu() {
        // Only the Baidu map app is installed, so the Tencent row shows a toast and starts
        // nothing.
        install("com.baidu.BaiduMap")
        val a = position()
        TestSupport.click(a.findViewById(R.id.tvAddress))
        val sheet = popup(a, "popupNavigation").contentView
        TestSupport.click(sheet.findViewById(R.id.tvTEMap))
        assertEquals("未安装腾讯地图", toast())
        assertNull(started())
        TestSupport.click(sheet.findViewById(R.id.tvBDMap))
        val uri = started()!!.data!!
        assertEquals("baidumap", uri.scheme)
        // the workplace's coordinates are moved into Baidu's system (about +0.006 lat, +0.0065 lng)
        val (lat, lng) = uri.toString().substringAfter("latlng:").substringBefore("|").split(",").map { it.toDouble() }
        assertEquals(30.6571 + 0.006, lat, 0.001)
        assertEquals(104.0807 + 0.0065, lng, 0.001)
        assertTrue(uri.toString().endsWith("|name:成都市锦江区春熙路1号&mode=driving"))
    }

    @Test
    fun reportChecksItsFieldsAndSendsThePositionFromItsDetails() {
        val tel = "13677000009"
        TestSupport.login(tel)
        val p = position()
        TestSupport.click(p.findViewById(R.id.btnTitleRight2))
        val a = follow(ReportingActivity::class.java)
        TestSupport.click(a.findViewById(R.id.btnCommit))
        // With no reason picked, the commit stops first on the reason. With a reason but no text,
        // it stops on the description.
        assertEquals("请选择举报原因", toast())
        pickReason(a, 0)
        TestSupport.click(a.findViewById(R.id.btnCommit))
        assertEquals("请输入详情描述", toast())
        // Neither refused commit reaches the server.
        assertEquals(0, TestSupport.server.records(tel, "report").size)
        a.findViewById<TextView>(R.id.etContent).text = "职位不存在"
        TestSupport.click(a.findViewById(R.id.btnCommit))
        TestSupport.idleUntil { a.isFinishing }
        val report = TestSupport.server.records(tel, "report").single().asJsonObject
        // Reason index 0 gives id "11". From position details, the source is "0", the target is
        // the position id and the image list is empty.
        assertEquals(listOf("11", "1", "0", "1001", ""), listOf("reasonId", "userId", "source", "targetId", "imgs").map { report.get(it).asString })
    }

    @Test
    fun aFailedPictureUploadStopsTheReport() {
        val tel = "13677000010"
        TestSupport.login(tel)
        val earlierOss = TestSupport.ossClient()
        // Opened directly with the company extras rather than through a details screen.
        val a = open(ReportingActivity::class.java, "from" to "comp", "comId" to "1")
        // Waits until the reporting screen's OSS client is ready before a picture is picked.
        TestSupport.idleUntil { TestSupport.ossClient() !== earlierOss && OssUtils.getInstance().doesObjectExist("seed/logo-blue.png") }
        pickReason(a, 0)
        a.findViewById<TextView>(R.id.etContent).text = "虚假信息"
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        TestSupport.click(rows(a.findViewById(R.id.rcList)).single().findViewById(R.id.layout))
        // The path points at a file that was never written, so the upload cannot succeed.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { androidQToPath = File(app.cacheDir, "gone.png").path }))
        TestSupport.click(a.findViewById(R.id.btnCommit))
        TestSupport.idleUntil { toast() == "上传失败" }
        // A failed upload shows a toast and leaves the screen open without sending the report.
        assertFalse(a.isFinishing)
        assertEquals(0, TestSupport.server.records(tel, "report").size)
    }

    @Test
    fun aWorkplaceWithoutCoordinatesIsShownAtZero() {
        val seed = TestSupport.server.seed
        // Takes the first seed position and the first seed company. Their "lat" values are saved
        // as elements so the finally block can put the originals back.
        val places = listOf(seed.getAsJsonArray("positions")[0].asJsonObject, seed.getAsJsonArray("companies")[0].asJsonObject)
        val lats = places.map { it.get("lat") }
        places.forEach { it.addProperty("lat", "") }
        try {
            // An empty latitude string is shown as 0.
            assertEquals(0.0, position().findViewById<MapView>(R.id.map).map.mapStatus.target.latitude, 1e-9)
            assertEquals(0.0, company().findViewById<MapView>(R.id.map).map.mapStatus.target.latitude, 1e-9)
        } finally {
            places.forEachIndexed { i, place -> place.add("lat", lats[i]) }
        }
    }
}
