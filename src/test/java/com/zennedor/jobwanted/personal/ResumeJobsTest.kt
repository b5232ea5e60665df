package com.zennedor.jobwanted.personal

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
import com.zennedor.jobwanted.activity.MainActivity
import com.zennedor.jobwanted.activity.news.JianliOnlineActivity
import com.zennedor.jobwanted.activity.personal.LinkActivity
import com.zennedor.jobwanted.activity.personal.ResumeAddActivity
import com.zennedor.jobwanted.activity.personal.SuperiorityActivity
import com.zennedor.jobwanted.activity.personal.TeachExperienceActivity
import com.zennedor.jobwanted.activity.personal.UserInfoActivity
import com.zennedor.jobwanted.activity.personal.WorkExperienceActivity
import com.zennedor.jobwanted.activity.personal.info.AddCertificateActivity
import com.zennedor.jobwanted.activity.personal.info.AddSoldierActivity
import com.zennedor.jobwanted.activity.personal.info.AddTrainingExperienceActivity
import com.zennedor.jobwanted.bean.PerfectInfoBean
import com.zennedor.jobwanted.bean.UserInfoBean
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.SaveDataUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Steps a user takes on the personal tab and the online resume (J35–J47), shared with ResumeRulesTest. */
object ResumeSteps {
    /** The app's API; the stand-in server starts first, as the app reads its address once. */
    val api get() = TestSupport.server.let { RetrofitUtils.getApiServer() }

    /** The screen [from] started last, of type [cls], run up to resumed. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** [child] has finished: [parent] gets its result, as when the user is back on it. */
    fun back(parent: Activity, child: Activity) {
        assertTrue(child.isFinishing)
        val result = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, result.resultCode, result.resultIntent)
    }

    /** On the picker just shown: taps each column's entry by its text, then 确定. */
    fun pick(vararg picks: Pair<String, String>) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        for ((tag, text) in picks) {
            val list = root.findViewWithTag<ListView>(tag)
            val at = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
            list.performItemClick(null, at, at.toLong())
        }
        TestSupport.click(root.findViewWithTag("submit"))
    }

    fun type(a: Activity, id: Int, text: String) = a.findViewById<TextView>(id).setText(text)
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    fun tap(a: Activity, id: Int) = TestSupport.click(a.findViewById(id))
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
    fun user(): UserInfoBean = TestSupport.call(api.userInfo())!!

    /** On the home screen, logs [tel] in with a profile as after the first-login form, and opens the 我的 tab. */
    fun personalTab(tel: String, name: String = "李明", setUp: () -> Unit = {}): MainActivity {
        api
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.login(tel)
        TestSupport.call(api.perfectInfo(PerfectInfoBean().apply {
            this.name = name; sex = "1"; birthday = "1995-06-01 00:00:00"; edu = "4"; jobState = "0"; jobAreaId = "510100"; exp = "4"
        }))
        setUp()
        TestSupport.click(main.findViewById(R.id.btnNavMy))
        TestSupport.idleUntil { text(main, R.id.tvName) == name }
        return main
    }

    /** The online resume, editable, opened from the 我的 tab. */
    fun resume(tel: String, setUp: () -> Unit = {}): JianliOnlineActivity {
        val main = personalTab(tel, setUp = setUp)
        tap(main, R.id.btnZxjl)
        return next(main, JianliOnlineActivity::class.java).also { j -> TestSupport.idleUntil { j.data != null } }
    }

    /** Taps [button] on [a]: the server's answer closes it with [message] and the resume [j] reloads. */
    fun submit(a: Activity, button: Int, j: JianliOnlineActivity, message: String = "保存成功") {
        j.data = null
        tap(a, button)
        TestSupport.idleUntil { a.isFinishing }
        assertEquals(message, toast())
        if (shadowOf(a).resultCode == 101) back(j, a)
        TestSupport.idleUntil { j.data != null }
    }

    fun rows(list: RecyclerView): List<List<String>> {
        list.measure(0, 0); list.layout(0, 0, 1000, 10000)
        return (0 until list.childCount).map { TestSupport.texts(list.getChildAt(it)) }
    }

    /** The rows of the resume's extra section [index] (0 证书 … 4 退役军人信息). */
    fun section(j: JianliOnlineActivity, index: Int): View {
        val list = j.findViewById<RecyclerView>(R.id.rvList)
        list.measure(0, 0); list.layout(0, 0, 1000, 10000)
        return list.getChildAt(index)
    }

    /** The user picks [file] in the picture selector the screen opened. */
    fun choosePicture(file: File) {
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { isCompressed = true; compressPath = file.path }))
    }

    fun pngFile(): File = File.createTempFile("cert", ".png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
}

@RunWith(RobolectricTestRunner::class)
class ResumeJobsTest {
    private val api get() = ResumeSteps.api

    @Test
    fun personalTabShowsSummaryAndCompleteness() {
        val main = ResumeSteps.personalTab("13900003501", "王芳") {
            TestSupport.call(api.userInfoUpdate(hashMapOf("strength" to "踏实", "contactPhone" to "13900003501")))
            TestSupport.call(api.userEduSave(hashMapOf("schoolName" to "川大", "edu" to "本科", "major" to "数学", "startTime" to "2013-09", "endTime" to "2017-06")))
            SharedPreferencesUtils.setParam("acc", "")
        }
        assertEquals("离职-随时到岗", ResumeSteps.text(main, R.id.tvJobState))
        assertEquals("简历完善度60%", ResumeSteps.text(main, R.id.tvFillState))
        assertEquals(60, main.findViewById<android.widget.ProgressBar>(R.id.progress).progress)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvNoLogin).visibility)
        assertEquals("13900003501", SharedPreferencesUtils.getParam("acc", ""))
        assertEquals("成都市", SharedPreferencesUtils.getParam("areaName", ""))
    }

    @Test
    fun onlineResumeShowsEverySection() {
        val j = ResumeSteps.resume("13900003601") {
            TestSupport.call(api.userExpSave(hashMapOf("comName" to "蓉城科技", "position" to "测试", "startTime" to "2019-07", "endTime" to "至今", "content" to "写测试")))
            TestSupport.call(api.saveUserCertificate(hashMapOf("gainTime" to "2020-05", "name" to "软考")))
        }
        val texts = TestSupport.visibleTexts(j)
        assertTrue(texts.containsAll(listOf("在线简历", "李明", "男\t\t${java.util.Calendar.getInstance().get(1) - 1995}岁\t\t本科\t\t离职-随时到岗",
            "蓉城科技", "2019-07 - 至今", "测试", "写测试", "联系方式\t\t", "微信号\t\t")))
        assertEquals(listOf("证书", "软考(2020.05月获得)"), TestSupport.texts(ResumeSteps.section(j, 0)))
        assertEquals(listOf("培训经历", "参与的培训经历描写"), TestSupport.texts(ResumeSteps.section(j, 1)))
    }

    @Test
    fun editBasicProfileWithAvatar() {
        val j = ResumeSteps.resume("13900003701")
        ResumeSteps.tap(j, R.id.layoutInfo)
        val info = ResumeSteps.next(j, UserInfoActivity::class.java)
        assertEquals("成都市", ResumeSteps.text(info, R.id.tvCity))
        assertEquals("1-3年", ResumeSteps.text(info, R.id.btnJobExperience))
        ResumeSteps.type(info, R.id.etInputName, "李明亮")
        ResumeSteps.tap(info, R.id.btnEdu)
        ResumeSteps.pick("options1" to "中专/中技")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        ResumeSteps.tap(info, R.id.rivHead)
        ResumeSteps.choosePicture(ResumeSteps.pngFile())
        TestSupport.idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        ResumeSteps.submit(info, R.id.btnSubmit, j)
        assertEquals("李明亮", ResumeSteps.text(j, R.id.tvName))
        assertTrue(ResumeSteps.text(j, R.id.tvInfo).contains("中专/中技"))
        val user = ResumeSteps.user()
        assertEquals("1", user.edu)
        assertEquals(listOf(-119, 80, 78, 71, 1, 2, 3).map { it.toByte() }, URL(user.headImg).readBytes().toList())
    }

    @Test
    fun chooseResumeTags() {
        val j = ResumeSteps.resume("13900003801")
        ResumeSteps.tap(j, R.id.layoutInfo)
        val info = ResumeSteps.next(j, UserInfoActivity::class.java)
        ResumeSteps.tap(info, R.id.btnAddResume)
        val tags = ResumeSteps.next(info, ResumeAddActivity::class.java)
        val list = tags.findViewById<RecyclerView>(R.id.rvList)
        TestSupport.idleUntil { list.adapter!!.itemCount == 5 }
        ResumeSteps.rows(list)
        for (row in listOf(0, 3)) list.getChildAt(row).findViewById<View>(R.id.cbTag).performClick()
        ResumeSteps.tap(tags, R.id.btnSubmit)
        TestSupport.idleUntil { tags.isFinishing }
        ResumeSteps.back(info, tags)
        assertEquals(setOf("沟通能力强", "有责任心"), TestSupport.texts(info.findViewById(R.id.flowlayout)).toSet())
        assertEquals(setOf("71", "74"), ResumeSteps.user().resumeTagIds!!.split(",").toSet())
        // a tag removed from the form leaves the search history alone
        SaveDataUtils.getInstance().saveSearchHistory("会计")
        val flow = info.findViewById<com.zhy.view.flowlayout.TagFlowLayout>(R.id.flowlayout)
        flow.getChildAt(0).findViewById<View>(R.id.btnDel).performClick()
        assertEquals(1, TestSupport.texts(flow).size)
        assertEquals(listOf("会计"), SaveDataUtils.getInstance().searchHistory)
    }

    @Test
    fun editPersonalStrengths() {
        val j = ResumeSteps.resume("13900003901")
        ResumeSteps.tap(j, R.id.tvGrys)
        val s = ResumeSteps.next(j, SuperiorityActivity::class.java)
        ResumeSteps.type(s, R.id.etInputContent, "吃苦耐劳")
        j.data = null
        TestSupport.click(s.findViewById<com.zennedor.library.BaseTitleBar>(R.id.titleBar).textView)
        TestSupport.idleUntil { s.isFinishing }
        assertEquals("添加成功", ResumeSteps.toast())
        ResumeSteps.back(j, s)
        TestSupport.idleUntil { j.data != null }
        assertEquals("吃苦耐劳", ResumeSteps.text(j, R.id.tvStrength))
        assertEquals("吃苦耐劳", ResumeSteps.user().strength)
    }

    @Test
    fun addEditDeleteWorkExperience() {
        val j = ResumeSteps.resume("13900004001")
        ResumeSteps.tap(j, R.id.tvGzjl)
        val add = ResumeSteps.next(j, WorkExperienceActivity::class.java)
        ResumeSteps.type(add, R.id.etInputName, "锦江酒店")
        ResumeSteps.type(add, R.id.etInputJbName, "前台")
        ResumeSteps.tap(add, R.id.tvBegin)
        ResumeSteps.pick("options1" to "2018", "options2" to "03")
        ResumeSteps.tap(add, R.id.tvEnd)
        ResumeSteps.pick("options1" to "至今")
        ResumeSteps.type(add, R.id.etInputContent, "接待")
        ResumeSteps.submit(add, R.id.btnSave, j)
        val list = j.findViewById<RecyclerView>(R.id.rcGzjli)
        assertEquals(listOf(listOf("锦江酒店", "2018-03 - 至今", "前台", "接待")), ResumeSteps.rows(list))

        TestSupport.click(list.getChildAt(0))
        val edit = ResumeSteps.next(j, WorkExperienceActivity::class.java)
        ResumeSteps.type(edit, R.id.etInputJbName, "大堂经理")
        ResumeSteps.submit(edit, R.id.btnSave, j)
        assertEquals("大堂经理", ResumeSteps.user().expList!!.single().position)

        TestSupport.click(list.getChildAt(0))
        val del = ResumeSteps.next(j, WorkExperienceActivity::class.java)
        ResumeSteps.submit(del, R.id.btnDel, j, "删除成功")
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(ResumeSteps.user().expList!!.isEmpty())
    }

    @Test
    fun addEditDeleteEducation() {
        val j = ResumeSteps.resume("13900004101")
        ResumeSteps.tap(j, R.id.tvJyjl)
        val add = ResumeSteps.next(j, TeachExperienceActivity::class.java)
        ResumeSteps.type(add, R.id.etInputName, "西南财大")
        ResumeSteps.tap(add, R.id.btnEdu)
        ResumeSteps.pick("options1" to "本科")
        ResumeSteps.type(add, R.id.etInputMajorName, "会计")
        ResumeSteps.tap(add, R.id.tvBegin)
        ResumeSteps.pick("year" to "2014年", "month" to "09月")
        ResumeSteps.tap(add, R.id.tvEnd)
        ResumeSteps.pick("year" to "2018年", "month" to "06月")
        ResumeSteps.submit(add, R.id.btnSave, j)
        val list = j.findViewById<RecyclerView>(R.id.rcJyjl)
        assertEquals(listOf(listOf("西南财大", "2014-09 - 2018-06", "本科\t\t会计")), ResumeSteps.rows(list))

        TestSupport.click(list.getChildAt(0).findViewById(R.id.layout))
        val edit = ResumeSteps.next(j, TeachExperienceActivity::class.java)
        assertEquals("本科", ResumeSteps.text(edit, R.id.etInputEduName))
        ResumeSteps.tap(edit, R.id.btnEdu)
        ResumeSteps.pick("options1" to "专科")
        ResumeSteps.submit(edit, R.id.btnSave, j)
        assertEquals("专科\t\t会计", ResumeSteps.rows(list).single()[2])

        TestSupport.click(list.getChildAt(0).findViewById(R.id.layout))
        val del = ResumeSteps.next(j, TeachExperienceActivity::class.java)
        ResumeSteps.submit(del, R.id.btnDel, j, "删除成功")
        assertTrue(ResumeSteps.user().eduList!!.isEmpty())
    }

    @Test
    fun editContactInformation() {
        val j = ResumeSteps.resume("13900004201")
        ResumeSteps.tap(j, R.id.tvLxfs)
        val link = ResumeSteps.next(j, LinkActivity::class.java)
        assertEquals("13900004201", ResumeSteps.text(link, R.id.etInputTel))
        ResumeSteps.type(link, R.id.etInputWx, "liming_wx")
        ResumeSteps.type(link, R.id.etInputEmail, "li@example.com")
        ResumeSteps.submit(link, R.id.btnSave, j)
        assertEquals("联系方式\t\t13900004201", ResumeSteps.text(j, R.id.tvTel))
        assertEquals("微信号\t\tliming_wx", ResumeSteps.text(j, R.id.tvWx))
        val user = ResumeSteps.user()
        assertEquals(listOf("13900004201", "liming_wx", "li@example.com"), listOf(user.contactPhone, user.contactWechat, user.contactEmail))
    }

    @Test
    fun addAndEditCertificate() {
        val j = ResumeSteps.resume("13900004301")
        TestSupport.click(ResumeSteps.section(j, 0).findViewById(R.id.btnChildRoot))
        val add = ResumeSteps.next(j, AddCertificateActivity::class.java)
        ResumeSteps.tap(add, R.id.btnDate)
        ResumeSteps.pick("year" to "2021年", "month" to "07月")
        ResumeSteps.type(add, R.id.editName, "会计从业资格证")
        ResumeSteps.submit(add, R.id.btnSubmit, j)
        assertEquals(listOf("证书", "会计从业资格证(2021.07月获得)"), TestSupport.texts(ResumeSteps.section(j, 0)))

        val rows = ResumeSteps.section(j, 0).findViewById<RecyclerView>(R.id.rvChildList)
        TestSupport.click(rows.getChildAt(0).findViewById(R.id.btnChildItem))
        val edit = ResumeSteps.next(j, AddCertificateActivity::class.java)
        assertTrue(TestSupport.visibleTexts(edit).containsAll(listOf("编辑证书", "2021-07", "会计从业资格证")))
        ResumeSteps.type(edit, R.id.editName, "初级会计")
        ResumeSteps.submit(edit, R.id.btnSubmit, j)
        assertEquals(listOf("初级会计" to "2021-07"), ResumeSteps.user().certList!!.map { it.name to it.gainTime })
    }

    @Test
    fun addAndEditTrainingAndProjectExperience() {
        val j = ResumeSteps.resume("13900004401")
        TestSupport.click(ResumeSteps.section(j, 1).findViewById(R.id.btnChildRoot))
        val training = ResumeSteps.next(j, AddTrainingExperienceActivity::class.java)
        assertTrue(TestSupport.visibleTexts(training).containsAll(listOf("新增培训经历", "培训单位", "培训地点")))
        ResumeSteps.type(training, R.id.editName, "财务培训")
        ResumeSteps.tap(training, R.id.btnStartTime)
        ResumeSteps.pick("year" to "2019年", "month" to "03月")
        ResumeSteps.tap(training, R.id.btnEndTime)
        ResumeSteps.pick("year" to "2019年", "month" to "05月")
        ResumeSteps.type(training, R.id.editUnit, "财校")
        ResumeSteps.type(training, R.id.editAddress, "成都")
        ResumeSteps.submit(training, R.id.btnSubmit, j)
        assertEquals(listOf("培训经历", "财务培训", "2019.03-2019.05", "财校", "成都"), TestSupport.texts(ResumeSteps.section(j, 1)))

        TestSupport.click(ResumeSteps.section(j, 2).findViewById(R.id.btnAdd))
        val project = ResumeSteps.next(j, AddTrainingExperienceActivity::class.java)
        assertEquals(View.GONE, project.findViewById<View>(R.id.editAddress).visibility)
        ResumeSteps.type(project, R.id.editName, "报表系统")
        ResumeSteps.tap(project, R.id.btnStartTime)
        ResumeSteps.pick("year" to "2020年", "month" to "01月")
        ResumeSteps.tap(project, R.id.btnEndTime)
        ResumeSteps.pick("year" to "2020年", "month" to "12月")
        ResumeSteps.type(project, R.id.editUnit, "月报自动化")
        ResumeSteps.submit(project, R.id.btnSubmit, j)
        assertEquals(listOf("项目经验", "报表系统", "2020.01-2020.12", "月报自动化"), TestSupport.texts(ResumeSteps.section(j, 2)))

        val rows = ResumeSteps.section(j, 2).findViewById<RecyclerView>(R.id.rvChildList)
        TestSupport.click(rows.getChildAt(0).findViewById(R.id.btnChildItem))
        val edit = ResumeSteps.next(j, AddTrainingExperienceActivity::class.java)
        assertEquals("编辑项目经验", edit.findViewById<com.zennedor.library.BaseTitleBar>(R.id.titleBar).title)
        ResumeSteps.type(edit, R.id.editUnit, "月报与年报")
        ResumeSteps.submit(edit, R.id.btnSubmit, j)
        val user = ResumeSteps.user()
        assertEquals(listOf("月报与年报"), user.projectList!!.map { it.description })
        assertEquals(listOf("财校" to "成都"), user.trainingList!!.map { it.unit to it.place })
    }

    @Test
    fun addDisabilityAndVeteranInformationWithCertificateImage() {
        val j = ResumeSteps.resume("13900004601")
        TestSupport.click(ResumeSteps.section(j, 3).findViewById(R.id.btnChildRoot))
        val disabled = ResumeSteps.next(j, AddSoldierActivity::class.java)
        ResumeSteps.type(disabled, R.id.editSituation, "左腿二级")
        ResumeSteps.type(disabled, R.id.editContact, "13900004602")
        ResumeSteps.tap(disabled, R.id.imgCer)
        ResumeSteps.choosePicture(ResumeSteps.pngFile())
        ResumeSteps.submit(disabled, R.id.btnSubmit, j)
        assertEquals(listOf("残疾人信息", "伤残情况", "左腿二级", "联系方式", "13900004602", "残疾证"), TestSupport.texts(ResumeSteps.section(j, 3)))
        val certificate = ResumeSteps.user().disabilityProveList!!.single().certificate

        val rows = ResumeSteps.section(j, 3).findViewById<RecyclerView>(R.id.rvChildList)
        TestSupport.click(rows.getChildAt(0).findViewById(R.id.btnChildItem))
        val edit = ResumeSteps.next(j, AddSoldierActivity::class.java)
        assertEquals("编辑残疾人信息", edit.findViewById<com.zennedor.library.BaseTitleBar>(R.id.titleBar).title)
        ResumeSteps.type(edit, R.id.editSituation, "左腿三级")
        ResumeSteps.submit(edit, R.id.btnSubmit, j)

        TestSupport.click(ResumeSteps.section(j, 4).findViewById(R.id.btnChildRoot))
        val veteran = ResumeSteps.next(j, AddSoldierActivity::class.java)
        assertEquals(View.GONE, veteran.findViewById<View>(R.id.editContact).visibility)
        ResumeSteps.tap(veteran, R.id.editSituation)
        ResumeSteps.pick("year" to "2016年", "month" to "09月", "day" to "01日")
        ResumeSteps.tap(veteran, R.id.imgCer)
        ResumeSteps.choosePicture(ResumeSteps.pngFile())
        ResumeSteps.submit(veteran, R.id.btnSubmit, j)
        assertEquals(listOf("退役军人信息", "退役证"), TestSupport.texts(ResumeSteps.section(j, 4)))

        val user = ResumeSteps.user()
        val proof = user.disabilityProveList!!.single()
        assertEquals(listOf("左腿三级", "13900004602", certificate), listOf(proof.circumstance, proof.relativesContact, proof.certificate))
        assertEquals("2016-09-01", user.retiredSoldiersProveList!!.single().retireTime)
        for (url in listOf(proof.certificate, user.retiredSoldiersProveList!!.single().certificate)) {
            assertEquals(7, URL(url).readBytes().size)
        }
    }
}
