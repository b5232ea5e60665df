/*
 * Drives the personal tab and the resume editors under Robolectric against the server TestSupport
 * runs, and checks what each screen refuses before anything is saved. Each test logs in a fresh
 * phone number through personalTab or resume from ResumeSteps. Data the test needs on the server
 * is stored in their setUp lambda, so it exists before 我的 loads. Editors are opened straight
 * through open, or through next from the screen that launched them. A test then taps submit
 * buttons with fields left empty and expects each message in turn. It ends by reading the profile
 * back through user() to show that nothing reached the server.
 */
package com.zennedor.jobwanted.resume

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
import com.zennedor.jobwanted.TestSupport.call
import com.zennedor.jobwanted.TestSupport.click
import com.zennedor.jobwanted.TestSupport.idleUntil
import com.zennedor.jobwanted.activity.LoginActivity
import com.zennedor.jobwanted.activity.MainActivity
import com.zennedor.jobwanted.activity.WebActivity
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
import com.zennedor.library.BaseTitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The checks the personal tab and the resume editors make on input, and their branches on the server's answer. */
@RunWith(RobolectricTestRunner::class)
class ResumeRulesTest {

    /**
     * Every extra is a String and may be null. setup() runs the screen through create, start and
     * resume, so its views exist and any load it starts in onCreate has begun when this returns.
     */
    private fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, String?>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        for ((k, v) in extras) intent.putExtra(k, v)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps [button] and expects [message], with [a] still open. */
    private fun refused(a: Activity, button: Int, message: String) {
        // The expected message must be the newest toast.
        tap(a, button)
        assertEquals(message, toast())
        // A screen that is not finishing shows that the check stopped the submit, not that the
        // save went through and closed it.
        assertFalse(a.isFinishing)
    }

    @Test
    fun loggedOutPersonalTabShowsPlaceholdersAndSendsToLogin() {
        // Read only for its side effect, before MainActivity is built; nobody logs in, so the tab
        // shows its logged-out state.
        api
        val main = open(MainActivity::class.java)
        tap(main, R.id.btnNavMy)
        assertTrue(TestSupport.visibleTexts(main).contains("登录/注册"))
        for (id in listOf(R.id.tvName, R.id.tvJobState, R.id.progress, R.id.tvFillState)) {
            assertEquals(View.GONE, main.findViewById<View>(id).visibility)
        }
        tap(main, R.id.btnZxjl)
        // next fails unless LoginActivity was the screen started.
        next(main, LoginActivity::class.java)
        tap(main, R.id.btnSybz)
        // The 使用帮助 button opens WebActivity with the extra key set to "help".
        assertEquals("help", next(main, WebActivity::class.java).intent.getStringExtra("key"))
    }

    @Test
    fun readOnlyResumeShowsTheDeliveredIntentionAndOpensNoEditor() {
        personalTab("13900005101") {
            // Two intentions are saved before the tab loads, so the list the delivery screen reads
            // has more than one entry.
            for (job in listOf("101", "102")) call(api.saveWantedList(hashMapOf("industryId" to "1", "jobId" to job,
                "salaryMin" to "5", "salaryMax" to "8", "salaryType" to "1", "type" to "0")))
        }
        // Takes the last entry the server lists; its id is what a delivery thread passes as
        // jobWantedId.
        val wanted = call(api.getWantedList())!!.last()
        // with the extras a delivery thread's 查看 passes
        val j = open(JianliOnlineActivity::class.java, "from" to "1", "jobWantedId" to wanted.id)
        // The resume loads in the background, so the test waits for data before reading any rows.
        idleUntil { j.data != null }
        // Exactly one intention row is shown, the one named by jobWantedId. Its salary joins
        // salaryMin 5 and salaryMax 8 as 5-8k.
        assertEquals(listOf(listOf("工作类型\t\t全职", "期望职位\t\tAndroid开发", "期望薪资\t\t5-8k")), rows(j.findViewById(R.id.rcQzyx)))
        // Index 2 of compoundDrawables is the right-hand drawable; read-only mode leaves it empty.
        assertNull(j.findViewById<TextView>(R.id.tvGrys).compoundDrawables[2])
        for (id in listOf(R.id.layoutInfo, R.id.tvGrys, R.id.tvGzjl, R.id.tvLxfs)) j.findViewById<View>(id).performClick()
        click(j.findViewById<RecyclerView>(R.id.rcQzyx).getChildAt(0).findViewById(R.id.layout))
        // Every section and the intention row were clicked, yet nothing was started.
        assertNull(shadowOf(j).nextStartedActivity)
    }

    @Test
    fun profileFormNeedsANameAndKeepsTheAvatarAndEducation() {
        val head = TestSupport.server.baseUrl + "suixyp/head.png"
        // Only headImg and edu are set here, on top of the profile personalTab already filled in.
        val j = resume("13900005201") { call(api.perfectInfo(PerfectInfoBean().apply { headImg = head; edu = "1" })) }
        tap(j, R.id.layoutInfo)
        val info = next(j, UserInfoActivity::class.java)
        // edu "1" is shown as 中专/中技.
        assertEquals("中专/中技", text(info, R.id.tvEdu))
        tap(info, R.id.btnEdu)
        // The education picker opens on row 1, matching the stored edu "1".
        assertEquals(1, ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<ListView>("options1").checkedItemPosition)
        // Dismissed, so that later checks on the latest dialog do not see this one.
        ShadowDialog.getLatestDialog().dismiss()
        type(info, R.id.etInputName, "")
        refused(info, R.id.btnSubmit, "请输入用户名称")
        type(info, R.id.etInputName, "赵六")
        // submit waits for the form to close with 保存成功 and for the resume to reload.
        submit(info, R.id.btnSubmit, j)
        val user = user()
        // The new name is stored, and the avatar and education set earlier survive the save.
        assertEquals(listOf("赵六", "1", head), listOf(user.name, user.edu, user.headImg))
    }

    @Test
    fun tagsArePreselectedAndOneIsNeeded() {
        // Tag 72 is stored on the server, and the same id is passed to the screen as tagIds.
        personalTab("13900005301") { call(api.perfectInfo(PerfectInfoBean().apply { resumeTagIds = "72" })) }
        val tags = open(ResumeAddActivity::class.java, "tagIds" to "72")
        val list = tags.findViewById<RecyclerView>(R.id.rvList)
        // The tag list loads asynchronously; the test waits for all five entries.
        idleUntil { list.adapter!!.itemCount == 5 }
        // Called only to lay the list out, so that getChildAt can return the rows.
        rows(list)
        val boxes = (0 until 5).map { list.getChildAt(it).findViewById<CheckBox>(R.id.cbTag) }
        // Only row 1, the tag with id 72, starts checked.
        assertEquals(listOf(1), boxes.indices.filter { boxes[it].isChecked })
        // Unchecking it leaves no tag selected.
        boxes[1].performClick()
        refused(tags, R.id.btnSubmit, "请选择简历标签")
        // The refused submit left the stored tags as they were.
        assertEquals("72", user().resumeTagIds)
    }

    @Test
    fun strengthsAndContactPhoneMayNotBeEmpty() {
        val j = resume("13900005401")
        tap(j, R.id.tvGrys)
        val s = next(j, SuperiorityActivity::class.java)
        // This editor saves from the title bar's text view, not from a button.
        click(s.findViewById<BaseTitleBar>(R.id.titleBar).textView)
        assertEquals("请输入内容", toast())
        tap(j, R.id.tvLxfs)
        val link = next(j, LinkActivity::class.java)
        type(link, R.id.etInputTel, "")
        refused(link, R.id.btnSave, "请输入联系电话")
        // The cleared phone number never reached the server.
        assertNull(user().contactPhone)
    }

    @Test
    fun workExperienceChecksFieldsAndTimesAndShowsTheServersRefusal() {
        val j = resume("13900005501") {
            // One saved work entry gives the resume a row to edit later on.
            call(api.userExpSave(hashMapOf("comName" to "甲", "position" to "乙", "startTime" to "2015-01", "endTime" to "2016-01", "content" to "丙")))
        }
        // Opened without extras, so the editor creates a new entry.
        val w = open(WorkExperienceActivity::class.java)
        // Each field filled in moves the refusal on to the next one. This shows the check order:
        // company, position, start, end, content.
        refused(w, R.id.btnSave, "请输入企业名称")
        type(w, R.id.etInputName, "锦江酒店")
        refused(w, R.id.btnSave, "请输入工作职位")
        type(w, R.id.etInputJbName, "前台")
        refused(w, R.id.btnSave, "请选择开始时间")
        refused(w, R.id.tvEnd, "请先选择开始时间")
        // Start 2020-05 with end 2019-12 is refused.
        tap(w, R.id.tvBegin); pick("options1" to "2020", "options2" to "05")
        tap(w, R.id.tvEnd); pick("options1" to "2019", "options2" to "12")
        assertEquals("开始时间不能大于结束时间", toast())
        // The refused end is not kept, so saving still asks for an end time.
        refused(w, R.id.btnSave, "请选择结束时间")
        // An end equal to the start is accepted, so the check now reaches the content field.
        tap(w, R.id.tvEnd); pick("options1" to "2020", "options2" to "05")
        refused(w, R.id.btnSave, "请输入工作内容")
        // a new start clears the end
        tap(w, R.id.tvBegin); pick("options1" to "2018", "options2" to "01")
        assertEquals("", text(w, R.id.tvEnd))
        // a start of 至今 is later than any end
        tap(w, R.id.tvBegin); pick("options1" to "至今")
        tap(w, R.id.tvEnd); pick("options1" to "2019", "options2" to "12")
        assertEquals("开始时间不能大于结束时间", toast())
        assertEquals("", text(w, R.id.tvEnd))

        // an entry deleted meanwhile: the server refuses and the editor stays open
        click(j.findViewById<RecyclerView>(R.id.rcGzjli).also { rows(it) }.getChildAt(0))
        val edit = next(j, WorkExperienceActivity::class.java)
        // The entry is deleted through the API, behind the open editor's back.
        call(api.userExpDel(hashMapOf("id" to user().expList!!.single().id!!)))
        tap(edit, R.id.btnSave)
        // The refusal comes from the server, so the test waits for it instead of reading the toast
        // at once.
        idleUntil { toast() == "记录不存在" }
        assertFalse(edit.isFinishing)
    }

    @Test
    fun educationChecksFieldsAndTimes() {
        personalTab("13900005601")
        // The education editor checks school, degree, major, start and end, in that order.
        val t = open(TeachExperienceActivity::class.java)
        refused(t, R.id.btnSave, "请输入学校名称")
        type(t, R.id.etInputName, "川大")
        refused(t, R.id.btnSave, "请选择学历")
        tap(t, R.id.btnEdu); pick("options1" to "高中")
        refused(t, R.id.btnSave, "请输入专业名称")
        type(t, R.id.etInputMajorName, "物理")
        refused(t, R.id.btnSave, "请选择开始时间")
        refused(t, R.id.tvEnd, "请先选择开始时间")
        // This screen's time picker uses year and month columns whose entries carry 年 and 月.
        tap(t, R.id.tvBegin); pick("year" to "2016年", "month" to "09月")
        // Start 2016-09 with end 2016-08 is refused.
        tap(t, R.id.tvEnd); pick("year" to "2016年", "month" to "08月")
        assertEquals("开始时间不能大于结束时间", toast())
        refused(t, R.id.btnSave, "请选择结束时间")
        assertTrue(user().eduList!!.isEmpty())
    }

    @Test
    fun certificateTrainingAndProjectCheckTheirFields() {
        personalTab("13900005701")
        // The certificate form checks its date before its name.
        val c = open(AddCertificateActivity::class.java)
        refused(c, R.id.btnSubmit, "请选择获得时间")
        tap(c, R.id.btnDate); pick("year" to "2022年", "month" to "01月")
        type(c, R.id.editName, "   ")
        // A name of spaces only counts as empty.
        refused(c, R.id.btnSubmit, "请输入证书名称")

        // One activity serves both training and project entries; the showType extra chooses which.
        val training = open(AddTrainingExperienceActivity::class.java, "showType" to "培训经历")
        refused(training, R.id.btnSubmit, "请输入项目名称")
        type(training, R.id.editName, "急救培训")
        refused(training, R.id.btnSubmit, "请选择开始时间")
        tap(training, R.id.btnStartTime); pick("year" to "2021年", "month" to "03月")
        refused(training, R.id.btnSubmit, "请选择结束时间")
        tap(training, R.id.btnEndTime); pick("year" to "2021年", "month" to "04月")
        refused(training, R.id.btnSubmit, "请输入培训单位")
        type(training, R.id.editUnit, "红十字会")
        refused(training, R.id.btnSubmit, "请输入培训地点")

        val project = open(AddTrainingExperienceActivity::class.java, "showType" to "项目经验")
        // In the project variant, the unit field is relabelled as the description.
        assertEquals("项目描述", text(project, R.id.tvUnit))
        type(project, R.id.editName, "官网改版")
        // the end picked first: no start bounds it yet
        tap(project, R.id.btnEndTime); pick("year" to "2021年", "month" to "04月")
        tap(project, R.id.btnStartTime); pick("year" to "2021年", "month" to "03月")
        refused(project, R.id.btnSubmit, "请输入项目描述")
        val user = user()
        // None of the three forms saved anything.
        assertTrue(user.certList!!.isEmpty() && user.trainingList!!.isEmpty() && user.projectList!!.isEmpty())
    }

    @Test
    fun disabilityAndVeteranFormsCheckTheirFields() {
        personalTab("13900005801")
        // AddSoldierActivity also serves two forms through showType; this one asks for situation,
        // contact and then a picture.
        val disabled = open(AddSoldierActivity::class.java, "showType" to "残疾人信息")
        refused(disabled, R.id.btnSubmit, "请输入伤残情况")
        type(disabled, R.id.editSituation, "视力三级")
        refused(disabled, R.id.btnSubmit, "请输入联系方式")
        type(disabled, R.id.editContact, "13900005802")
        refused(disabled, R.id.btnSubmit, "请选择证件图片")
        // the typed description opens no date picker
        val shown = ShadowDialog.getLatestDialog()
        tap(disabled, R.id.editSituation)
        assertSame(shown, ShadowDialog.getLatestDialog())
        // a certificate that fails to upload is reported, and the form is usable again
        tap(disabled, R.id.imgCer)
        // A file that does not exist in the temp folder makes the upload fail.
        choosePicture(File(pngFile().parentFile, "missing.png"))
        tap(disabled, R.id.btnSubmit)
        idleUntil { toast() == "上传失败" }
        // After the failure, the latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        val veteran = open(AddSoldierActivity::class.java, "showType" to "退役军人信息")
        // The veteran form shows only these texts: title, time label, picture counter and save.
        assertEquals(listOf("新增退役军人信息", "退役时间", "退役证(0/1)", "保存"), TestSupport.visibleTexts(veteran))
        refused(veteran, R.id.btnSubmit, "请选择退役时间")
        // In this form editSituation opens a date picker that also has a day column.
        tap(veteran, R.id.editSituation); pick("year" to "2015年", "month" to "12月", "day" to "31日")
        refused(veteran, R.id.btnSubmit, "请选择证件图片")
        // Neither form stored anything in disabilityProveList.
        assertTrue(user().disabilityProveList!!.isEmpty())
    }
}
