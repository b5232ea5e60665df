package com.zennedor.jobwanted.personal

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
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
import com.zennedor.jobwanted.personal.ResumeSteps.api
import com.zennedor.jobwanted.personal.ResumeSteps.next
import com.zennedor.jobwanted.personal.ResumeSteps.pick
import com.zennedor.jobwanted.personal.ResumeSteps.tap
import com.zennedor.jobwanted.personal.ResumeSteps.text
import com.zennedor.jobwanted.personal.ResumeSteps.toast
import com.zennedor.jobwanted.personal.ResumeSteps.type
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
import org.robolectric.shadows.ShadowDialog

/** The checks the personal tab and the resume editors make on input, and their branches on the server's answer. */
@RunWith(RobolectricTestRunner::class)
class ResumeRulesTest {

    /** Taps [button] and expects [message], with [a] still open. */
    private fun refused(a: Activity, button: Int, message: String) {
        tap(a, button)
        assertEquals(message, toast())
        assertFalse(a.isFinishing)
    }

    @Test
    fun loggedOutPersonalTabShowsPlaceholdersAndSendsToLogin() {
        api
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main, R.id.btnNavMy)
        assertTrue(TestSupport.visibleTexts(main).contains("登录/注册"))
        for (id in listOf(R.id.tvName, R.id.tvJobState, R.id.progress, R.id.tvFillState)) {
            assertEquals(View.GONE, main.findViewById<View>(id).visibility)
        }
        tap(main, R.id.btnZxjl)
        next(main, LoginActivity::class.java)
        tap(main, R.id.btnSybz)
        assertEquals("help", shadowOf(main).nextStartedActivity.also {
            assertEquals(WebActivity::class.java.name, it.component!!.className)
        }.getStringExtra("key"))
    }

    @Test
    fun readOnlyResumeShowsTheDeliveredIntentionAndOpensNoEditor() {
        ResumeSteps.personalTab("13900005101") {
            for (job in listOf("101", "102")) TestSupport.call(api.saveWantedList(hashMapOf("industryId" to "1", "jobId" to job,
                "salaryMin" to "5", "salaryMax" to "8", "salaryType" to "1", "type" to "0")))
        }
        val wanted = TestSupport.call(api.getWantedList())!!.last()
        // as the delivery thread's 查看 opens it
        val intent = Intent(RuntimeEnvironment.getApplication(), JianliOnlineActivity::class.java).putExtra("from", "1").putExtra("jobWantedId", wanted.id)
        val j = Robolectric.buildActivity(JianliOnlineActivity::class.java, intent).setup().get()
        TestSupport.idleUntil { j.data != null }
        val rows = ResumeSteps.rows(j.findViewById(R.id.rcQzyx))
        assertEquals(listOf(listOf("工作类型\t\t全职", "期望职位\t\t${wanted.jobName}", "期望薪资\t\t5-8k")), rows)
        assertNull(j.findViewById<TextView>(R.id.tvGrys).compoundDrawables[2])
        for (id in listOf(R.id.layoutInfo, R.id.tvGrys, R.id.tvGzjl, R.id.tvLxfs)) j.findViewById<View>(id).performClick()
        assertNull(shadowOf(j).nextStartedActivity)
    }

    @Test
    fun profileFormNeedsANameAndKeepsTheAvatarAndEducation() {
        val j = ResumeSteps.resume("13900005201") {
            TestSupport.call(api.perfectInfo(PerfectInfoBean().apply { headImg = TestSupport.server.baseUrl + "suixyp/head.png"; edu = "1" }))
        }
        tap(j, R.id.layoutInfo)
        val info = next(j, UserInfoActivity::class.java)
        assertEquals("中专/中技", text(info, R.id.tvEdu))
        tap(info, R.id.btnEdu)
        val edu = ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<ListView>("options1")
        assertEquals(1, edu.checkedItemPosition)
        ShadowDialog.getLatestDialog().dismiss()
        type(info, R.id.etInputName, "")
        refused(info, R.id.btnSubmit, "请输入用户名称")
        type(info, R.id.etInputName, "赵六")
        ResumeSteps.submit(info, R.id.btnSubmit, j)
        val user = ResumeSteps.user()
        assertEquals(listOf("赵六", "1", TestSupport.server.baseUrl + "suixyp/head.png"), listOf(user.name, user.edu, user.headImg))
    }

    @Test
    fun tagsArePreselectedAndOneIsNeeded() {
        ResumeSteps.personalTab("13900005301")
        TestSupport.call(api.perfectInfo(PerfectInfoBean().apply { resumeTagIds = "72" }))
        val tags = Robolectric.buildActivity(ResumeAddActivity::class.java, Intent().putExtra("tagIds", "72")).setup().get()
        val list = tags.findViewById<RecyclerView>(R.id.rvList)
        TestSupport.idleUntil { list.adapter!!.itemCount == 5 }
        ResumeSteps.rows(list)
        val checked = (0 until 5).filter { list.getChildAt(it).findViewById<CheckBox>(R.id.cbTag).isChecked }
        assertEquals(listOf(1), checked)
        list.getChildAt(1).findViewById<View>(R.id.cbTag).performClick()
        refused(tags, R.id.btnSubmit, "请选择简历标签")
        assertEquals("72", ResumeSteps.user().resumeTagIds)
    }

    @Test
    fun strengthsAndContactPhoneMayNotBeEmpty() {
        val j = ResumeSteps.resume("13900005401")
        tap(j, R.id.tvGrys)
        val s = next(j, SuperiorityActivity::class.java)
        TestSupport.click(s.findViewById<com.zennedor.library.BaseTitleBar>(R.id.titleBar).textView)
        assertEquals("请输入内容", toast())
        tap(j, R.id.tvLxfs)
        val link = next(j, LinkActivity::class.java)
        type(link, R.id.etInputTel, "")
        refused(link, R.id.btnSave, "请输入联系电话")
        assertNull(ResumeSteps.user().contactPhone)
    }

    @Test
    fun workExperienceChecksFieldsAndTimesAndShowsTheServersRefusal() {
        val j = ResumeSteps.resume("13900005501") {
            TestSupport.call(api.userExpSave(hashMapOf("comName" to "甲", "position" to "乙", "startTime" to "2015-01", "endTime" to "2016-01", "content" to "丙")))
        }
        val w = Robolectric.buildActivity(WorkExperienceActivity::class.java).setup().get()
        refused(w, R.id.btnSave, "请输入企业名称")
        type(w, R.id.etInputName, "锦江酒店")
        refused(w, R.id.btnSave, "请输入工作职位")
        type(w, R.id.etInputJbName, "前台")
        refused(w, R.id.btnSave, "请选择开始时间")
        refused(w, R.id.tvEnd, "请先选择开始时间")
        tap(w, R.id.tvBegin); pick("options1" to "2020", "options2" to "05")
        tap(w, R.id.tvEnd); pick("options1" to "2019", "options2" to "12")
        assertEquals("开始时间不能大于结束时间", toast())
        assertEquals("", text(w, R.id.tvEnd))
        refused(w, R.id.btnSave, "请选择结束时间")
        tap(w, R.id.tvEnd); pick("options1" to "2020", "options2" to "05")
        refused(w, R.id.btnSave, "请输入工作内容")
        tap(w, R.id.tvBegin); pick("options1" to "2018", "options2" to "01")
        assertEquals("", text(w, R.id.tvEnd))

        // an entry deleted meanwhile: the server refuses and the editor stays open
        TestSupport.click(j.findViewById<RecyclerView>(R.id.rcGzjli).also { ResumeSteps.rows(it) }.getChildAt(0))
        val edit = next(j, WorkExperienceActivity::class.java)
        TestSupport.call(api.userExpDel(hashMapOf("id" to ResumeSteps.user().expList!!.single().id!!)))
        tap(edit, R.id.btnSave)
        TestSupport.idleUntil { toast() == "记录不存在" }
        assertFalse(edit.isFinishing)
    }

    @Test
    fun educationChecksFieldsAndTimes() {
        ResumeSteps.personalTab("13900005601")
        val t = Robolectric.buildActivity(TeachExperienceActivity::class.java).setup().get()
        refused(t, R.id.btnSave, "请输入学校名称")
        type(t, R.id.etInputName, "川大")
        refused(t, R.id.btnSave, "请选择学历")
        tap(t, R.id.btnEdu); pick("options1" to "高中")
        refused(t, R.id.btnSave, "请输入专业名称")
        type(t, R.id.etInputMajorName, "物理")
        refused(t, R.id.btnSave, "请选择开始时间")
        refused(t, R.id.tvEnd, "请先选择开始时间")
        tap(t, R.id.tvBegin); pick("year" to "2016年", "month" to "09月")
        tap(t, R.id.tvEnd); pick("year" to "2016年", "month" to "08月")
        assertEquals("开始时间不能大于结束时间", toast())
        refused(t, R.id.btnSave, "请选择结束时间")
        assertTrue(ResumeSteps.user().eduList!!.isEmpty())
    }

    @Test
    fun certificateTrainingAndProjectCheckTheirFields() {
        ResumeSteps.personalTab("13900005701")
        val c = Robolectric.buildActivity(AddCertificateActivity::class.java).setup().get()
        refused(c, R.id.btnSubmit, "请选择获得时间")
        tap(c, R.id.btnDate); pick("year" to "2022年", "month" to "01月")
        type(c, R.id.editName, "   ")
        refused(c, R.id.btnSubmit, "请输入证书名称")

        val training = Robolectric.buildActivity(AddTrainingExperienceActivity::class.java,
            Intent().putExtra("showType", "培训经历")).setup().get()
        refused(training, R.id.btnSubmit, "请输入项目名称")
        type(training, R.id.editName, "急救培训")
        refused(training, R.id.btnSubmit, "请选择开始时间")
        tap(training, R.id.btnStartTime); pick("year" to "2021年", "month" to "03月")
        refused(training, R.id.btnSubmit, "请选择结束时间")
        tap(training, R.id.btnEndTime); pick("year" to "2021年", "month" to "04月")
        refused(training, R.id.btnSubmit, "请输入培训单位")
        type(training, R.id.editUnit, "红十字会")
        refused(training, R.id.btnSubmit, "请输入培训地点")

        val project = Robolectric.buildActivity(AddTrainingExperienceActivity::class.java,
            Intent().putExtra("showType", "项目经验")).setup().get()
        assertEquals("项目描述", text(project, R.id.tvUnit))
        type(project, R.id.editName, "官网改版")
        tap(project, R.id.btnStartTime); pick("year" to "2021年", "month" to "03月")
        tap(project, R.id.btnEndTime); pick("year" to "2021年", "month" to "04月")
        refused(project, R.id.btnSubmit, "请输入项目描述")
        val user = ResumeSteps.user()
        assertTrue(user.certList!!.isEmpty() && user.trainingList!!.isEmpty() && user.projectList!!.isEmpty())
    }

    @Test
    fun disabilityAndVeteranFormsCheckTheirFields() {
        ResumeSteps.personalTab("13900005801")
        val disabled = Robolectric.buildActivity(AddSoldierActivity::class.java,
            Intent().putExtra("showType", "残疾人信息")).setup().get()
        refused(disabled, R.id.btnSubmit, "请输入伤残情况")
        type(disabled, R.id.editSituation, "视力三级")
        refused(disabled, R.id.btnSubmit, "请输入联系方式")
        type(disabled, R.id.editContact, "13900005802")
        refused(disabled, R.id.btnSubmit, "请选择证件图片")

        val veteran = Robolectric.buildActivity(AddSoldierActivity::class.java,
            Intent().putExtra("showType", "退役军人信息")).setup().get()
        assertEquals(listOf("新增退役军人信息", "退役时间", "退役证(0/1)", "保存"), TestSupport.visibleTexts(veteran))
        refused(veteran, R.id.btnSubmit, "请选择退役时间")
        tap(veteran, R.id.editSituation); pick("year" to "2015年", "month" to "12月", "day" to "31日")
        refused(veteran, R.id.btnSubmit, "请选择证件图片")
        assertTrue(ResumeSteps.user().disabilityProveList!!.isEmpty())
    }
}
