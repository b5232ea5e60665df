/*
 * Robolectric tests walk through the personal tab and the online resume as a signed-in user would.
 * Each test signs in with its own phone number through personalTab or resume, optionally running
 * API calls in the given block first, then taps into an editor screen reached with next, fills it
 * with type and pick, and submits back to the resume screen. Every edit is checked twice: against
 * the texts the resume screen then shows, and against the record that user() returns, so a screen
 * that draws a change without saving it fails.
 */
package com.zennedor.jobwanted.resume

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport.call
import com.zennedor.jobwanted.TestSupport.click
import com.zennedor.jobwanted.TestSupport.idleUntil
import com.zennedor.jobwanted.TestSupport.texts
import com.zennedor.jobwanted.TestSupport.visibleTexts
import com.zennedor.jobwanted.activity.personal.LinkActivity
import com.zennedor.jobwanted.activity.personal.ResumeAddActivity
import com.zennedor.jobwanted.activity.personal.SuperiorityActivity
import com.zennedor.jobwanted.activity.personal.TeachExperienceActivity
import com.zennedor.jobwanted.activity.personal.UserInfoActivity
import com.zennedor.jobwanted.activity.personal.WorkExperienceActivity
import com.zennedor.jobwanted.activity.personal.info.AddCertificateActivity
import com.zennedor.jobwanted.activity.personal.info.AddSoldierActivity
import com.zennedor.jobwanted.activity.personal.info.AddTrainingExperienceActivity
import com.zennedor.jobwanted.utils.SaveDataUtils
import com.zennedor.library.BaseTitleBar
import com.zennedor.library.utils.SharedPreferencesUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.util.Calendar

/** The personal tab and the online resume (J35–J47), each job as a user runs it from the home screen's 我的 tab. */
@RunWith(RobolectricTestRunner::class)
class ResumeJobsTest {

    @Test
    fun personalTabShowsSummaryAndCompleteness() {
        // Each test uses a phone number that no other test in this class uses, so the saved
        // profiles never mix.
        val main = personalTab("13900003501", "王芳") {
            call(api.userInfoUpdate(hashMapOf("strength" to "踏实", "contactPhone" to "13900003501")))
            call(api.userEduSave(hashMapOf("schoolName" to "川大", "edu" to "本科", "major" to "数学", "startTime" to "2013-09", "endTime" to "2017-06")))
            SharedPreferencesUtils.setParam("acc", "")
        }
        // With a strength, a contact phone and one education entry, the completeness reads 60%,
        // and the progress bar holds the same number.
        assertEquals(listOf("离职-随时到岗", "简历完善度60%"), listOf(text(main, R.id.tvJobState), text(main, R.id.tvFillState)))
        assertEquals(60, main.findViewById<android.widget.ProgressBar>(R.id.progress).progress)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvNoLogin).visibility)
        assertEquals(listOf("13900003501", "成都市"), listOf("acc", "areaName").map { SharedPreferencesUtils.getParam(it, "") })
    }

    @Test
    fun onlineResumeShowsEverySection() {
        val j = resume("13900003601") {
            call(api.userExpSave(hashMapOf("comName" to "蓉城科技", "position" to "测试", "startTime" to "2019-07", "endTime" to "至今", "content" to "写测试")))
            call(api.saveUserCertificate(hashMapOf("gainTime" to "2020-05", "name" to "软考")))
        }
        // The expected age is computed from the current year minus 1995 rather than fixed, so the
        // check keeps passing as years go by; in 2025 it expects 30岁.
        val age = Calendar.getInstance().get(Calendar.YEAR) - 1995
        assertTrue(visibleTexts(j).containsAll(listOf("在线简历", "李明", "男\t\t${age}岁\t\t本科\t\t离职-随时到岗",
            "蓉城科技", "2019-07 - 至今", "测试", "写测试", "联系方式\t\t", "微信号\t\t")))
        // Sections are reached by index, 0 for certificates and 1 for training. The gain time
        // saved as 2020-05 is shown as 2020.05月获得.
        assertEquals(listOf("证书", "软考(2020.05月获得)"), texts(section(j, 0)))
        // The empty training section shows its placeholder line.
        assertEquals(listOf("培训经历", "参与的培训经历描写"), texts(section(j, 1)))
    }

    @Test
    fun editBasicProfileWithAvatar() {
        val j = resume("13900003701")
        tap(j, R.id.layoutInfo)
        val info = next(j, UserInfoActivity::class.java)
        assertEquals(listOf("成都市", "1-3年"), listOf(text(info, R.id.tvCity), text(info, R.id.btnJobExperience)))
        type(info, R.id.etInputName, "李明亮")
        tap(info, R.id.btnEdu); pick("options1" to "中专/中技")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(info, R.id.rivHead)
        choosePicture()
        // Waits until the latest dialog is no longer showing; != true also passes when no dialog
        // was shown at all.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        submit(info, R.id.btnSubmit, j)
        assertEquals("李明亮", text(j, R.id.tvName))
        assertTrue(text(j, R.id.tvInfo).contains("中专/中技"))
        val user = user()
        // The education picked as 中专/中技 is saved as "1".
        assertEquals("1", user.edu)
        // The uploaded avatar is fetched from its headImg URL and must match the PNG bytes byte
        // for byte.
        assertArrayEquals(PNG, URL(user.headImg).readBytes())
    }

    @Test
    fun chooseResumeTags() {
        val j = resume("13900003801")
        tap(j, R.id.layoutInfo)
        val info = next(j, UserInfoActivity::class.java)
        tap(info, R.id.btnAddResume)
        val tags = next(info, ResumeAddActivity::class.java)
        val list = tags.findViewById<RecyclerView>(R.id.rvList)
        // Waits for all five tags to load before rows are tapped.
        idleUntil { list.adapter!!.itemCount == 5 }
        rows(list)
        // Checking rows 0 and 3 picks 沟通能力强 and 有责任心, whose ids are 71 and 74.
        for (row in listOf(0, 3)) list.getChildAt(row).findViewById<View>(R.id.cbTag).performClick()
        tap(tags, R.id.btnSubmit)
        // The tag screen finishes only after it saves, so the wait covers that request.
        idleUntil { tags.isFinishing }
        back(info, tags)
        val flow = info.findViewById<View>(R.id.flowlayout) as android.view.ViewGroup
        assertEquals(setOf("沟通能力强", "有责任心"), texts(flow).toSet())
        // resumeTagIds is a comma-joined string and is compared as a set, because the order is not
        // fixed.
        assertEquals(setOf("71", "74"), user().resumeTagIds!!.split(",").toSet())
        // removing a tag from the form leaves the search history alone
        SaveDataUtils.getInstance().saveSearchHistory("会计")
        // The tag's own delete button is clicked directly.
        flow.getChildAt(0).findViewById<View>(R.id.btnDel).performClick()
        assertEquals(1, texts(flow).size)
        assertEquals(listOf("会计"), SaveDataUtils.getInstance().searchHistory)
    }

    @Test
    fun editPersonalStrengths() {
        val j = resume("13900003901")
        tap(j, R.id.tvGrys)
        val s = next(j, SuperiorityActivity::class.java)
        type(s, R.id.etInputContent, "吃苦耐劳")
        // No button id is passed here; the lambda taps the title bar's text view, which saves this
        // form, and the expected message is 添加成功.
        submit(s, 0, j, "添加成功") { click(s.findViewById<BaseTitleBar>(R.id.titleBar).textView) }
        assertEquals("吃苦耐劳", text(j, R.id.tvStrength))
        assertEquals("吃苦耐劳", user().strength)
    }

    @Test
    fun addEditDeleteWorkExperience() {
        val j = resume("13900004001")
        tap(j, R.id.tvGzjl)
        val add = next(j, WorkExperienceActivity::class.java)
        type(add, R.id.etInputName, "锦江酒店")
        type(add, R.id.etInputJbName, "前台")
        // The start date is picked as year then month; the end is 至今, which the row shows as is:
        // 2018-03 - 至今.
        tap(add, R.id.tvBegin); pick("options1" to "2018", "options2" to "03")
        tap(add, R.id.tvEnd); pick("options1" to "至今")
        type(add, R.id.etInputContent, "接待")
        submit(add, R.id.btnSave, j)
        val list = j.findViewById<RecyclerView>(R.id.rcGzjli)
        assertEquals(listOf(listOf("锦江酒店", "2018-03 - 至今", "前台", "接待")), rows(list))

        click(list.getChildAt(0))
        val edit = next(j, WorkExperienceActivity::class.java)
        type(edit, R.id.etInputJbName, "大堂经理")
        submit(edit, R.id.btnSave, j)
        // The edit changes the one saved entry rather than adding a second one.
        assertEquals("大堂经理", user().expList!!.single().position)

        click(list.getChildAt(0))
        // Reopening the row and pressing btnDel deletes it, and the expected message is 删除成功.
        submit(next(j, WorkExperienceActivity::class.java), R.id.btnDel, j, "删除成功")
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(user().expList!!.isEmpty())
    }

    @Test
    fun addEditDeleteEducation() {
        val j = resume("13900004101")
        tap(j, R.id.tvJyjl)
        val add = next(j, TeachExperienceActivity::class.java)
        type(add, R.id.etInputName, "西南财大")
        tap(add, R.id.btnEdu); pick("options1" to "本科")
        type(add, R.id.etInputMajorName, "会计")
        // This picker's keys are year and month, with 年 and 月 suffixes that the row drops: 2014-09
        // - 2018-06.
        tap(add, R.id.tvBegin); pick("year" to "2014年", "month" to "09月")
        tap(add, R.id.tvEnd); pick("year" to "2018年", "month" to "06月")
        submit(add, R.id.btnSave, j)
        val list = j.findViewById<RecyclerView>(R.id.rcJyjl)
        assertEquals(listOf(listOf("西南财大", "2014-09 - 2018-06", "本科\t\t会计")), rows(list))

        // Education rows open through their inner layout view rather than the row itself.
        click(list.getChildAt(0).findViewById(R.id.layout))
        val edit = next(j, TeachExperienceActivity::class.java)
        assertEquals("本科", text(edit, R.id.etInputEduName))
        tap(edit, R.id.btnEdu); pick("options1" to "专科")
        submit(edit, R.id.btnSave, j)
        // The third text of the row joins level and major, so changing the level to 专科 shows
        // there.
        assertEquals("专科\t\t会计", rows(list).single()[2])

        click(list.getChildAt(0).findViewById(R.id.layout))
        submit(next(j, TeachExperienceActivity::class.java), R.id.btnDel, j, "删除成功")
        assertTrue(user().eduList!!.isEmpty())
    }

    @Test
    fun editContactInformation() {
        val j = resume("13900004201")
        tap(j, R.id.tvLxfs)
        val link = next(j, LinkActivity::class.java)
        // The phone field starts with the login number.
        assertEquals("13900004201", text(link, R.id.etInputTel))
        type(link, R.id.etInputWx, "liming_wx")
        type(link, R.id.etInputEmail, "li@example.com")
        submit(link, R.id.btnSave, j)
        assertEquals(listOf("联系方式\t\t13900004201", "微信号\t\tliming_wx"), listOf(text(j, R.id.tvTel), text(j, R.id.tvWx)))
        val user = user()
        assertEquals(listOf("13900004201", "liming_wx", "li@example.com"), listOf(user.contactPhone, user.contactWechat, user.contactEmail))
    }

    @Test
    fun addAndEditCertificate() {
        val j = resume("13900004301")
        click(section(j, 0).findViewById(R.id.btnChildRoot))
        val add = next(j, AddCertificateActivity::class.java)
        // The date picked as 2021年07月 is shown as 2021.07月获得 in the list, as 2021-07 in the edit
        // screen and in the saved gainTime.
        tap(add, R.id.btnDate); pick("year" to "2021年", "month" to "07月")
        type(add, R.id.editName, "会计从业资格证")
        submit(add, R.id.btnSubmit, j)
        assertEquals(listOf("证书", "会计从业资格证(2021.07月获得)"), texts(section(j, 0)))

        click(entry(section(j, 0)))
        val edit = next(j, AddCertificateActivity::class.java)
        assertTrue(visibleTexts(edit).containsAll(listOf("编辑证书", "2021-07", "会计从业资格证")))
        type(edit, R.id.editName, "初级会计")
        submit(edit, R.id.btnSubmit, j)
        // Editing renames the one certificate and keeps its date.
        assertEquals(listOf("初级会计" to "2021-07"), user().certList!!.map { it.name to it.gainTime })
    }

    @Test
    fun addAndEditTrainingAndProjectExperience() {
        val j = resume("13900004401")
        // Training and project entries share AddTrainingExperienceActivity; for projects it hides
        // editAddress, and the section then shows no place.
        click(section(j, 1).findViewById(R.id.btnChildRoot))
        val training = next(j, AddTrainingExperienceActivity::class.java)
        assertTrue(visibleTexts(training).containsAll(listOf("新增培训经历", "培训单位", "培训地点")))
        type(training, R.id.editName, "财务培训")
        tap(training, R.id.btnStartTime); pick("year" to "2019年", "month" to "03月")
        tap(training, R.id.btnEndTime); pick("year" to "2019年", "month" to "05月")
        type(training, R.id.editUnit, "财校")
        type(training, R.id.editAddress, "成都")
        submit(training, R.id.btnSubmit, j)
        // The dates are shown with dots: 2019.03-2019.05.
        assertEquals(listOf("培训经历", "财务培训", "2019.03-2019.05", "财校", "成都"), texts(section(j, 1)))

        // The project section adds entries through btnAdd rather than btnChildRoot.
        click(section(j, 2).findViewById(R.id.btnAdd))
        val project = next(j, AddTrainingExperienceActivity::class.java)
        assertEquals(View.GONE, project.findViewById<View>(R.id.editAddress).visibility)
        type(project, R.id.editName, "报表系统")
        tap(project, R.id.btnStartTime); pick("year" to "2020年", "month" to "01月")
        tap(project, R.id.btnEndTime); pick("year" to "2020年", "month" to "12月")
        type(project, R.id.editUnit, "月报自动化")
        submit(project, R.id.btnSubmit, j)
        assertEquals(listOf("项目经验", "报表系统", "2020.01-2020.12", "月报自动化"), texts(section(j, 2)))

        click(entry(section(j, 2)))
        val edit = next(j, AddTrainingExperienceActivity::class.java)
        assertEquals("编辑项目经验", edit.findViewById<BaseTitleBar>(R.id.titleBar).title)
        type(edit, R.id.editUnit, "月报与年报")
        tap(edit, R.id.btnEndTime); pick("year" to "2020年", "month" to "10月")
        submit(edit, R.id.btnSubmit, j)
        val user = user()
        // For a project, editUnit is saved as description and the end date as endtime, so 月报与年报
        // and 2020年10月 become ("月报与年报", "2020-10"); for training, the same field is saved as unit.
        assertEquals(listOf("月报与年报" to "2020-10"), user.projectList!!.map { it.description to it.endtime })
        assertEquals(listOf("财校" to "成都"), user.trainingList!!.map { it.unit to it.place })
    }

    @Test
    fun addAndEditDisabilityAndVeteranInformationWithCertificateImage() {
        val j = resume("13900004601")
        // Disability and veteran entries share AddSoldierActivity; for veterans it hides the
        // contact field and uses editSituation as a year, month and day picker.
        click(section(j, 3).findViewById(R.id.btnChildRoot))
        val disabled = next(j, AddSoldierActivity::class.java)
        type(disabled, R.id.editSituation, "左腿二级")
        type(disabled, R.id.editContact, "13900004602")
        tap(disabled, R.id.imgCer)
        choosePicture()
        submit(disabled, R.id.btnSubmit, j)
        assertEquals(listOf("残疾人信息", "伤残情况", "左腿二级", "联系方式", "13900004602", "残疾证"), texts(section(j, 3)))
        // The first certificate URL is kept to check that an edit with no new picture leaves it
        // unchanged.
        val certificate = user().disabilityProveList!!.single().certificate

        click(entry(section(j, 3)))
        val edit = next(j, AddSoldierActivity::class.java)
        assertEquals("编辑残疾人信息", edit.findViewById<BaseTitleBar>(R.id.titleBar).title)
        type(edit, R.id.editSituation, "左腿三级")
        submit(edit, R.id.btnSubmit, j)

        click(section(j, 4).findViewById(R.id.btnChildRoot))
        val veteran = next(j, AddSoldierActivity::class.java)
        assertEquals(View.GONE, veteran.findViewById<View>(R.id.editContact).visibility)
        tap(veteran, R.id.editSituation); pick("year" to "2016年", "month" to "09月", "day" to "01日")
        tap(veteran, R.id.imgCer)
        choosePicture()
        submit(veteran, R.id.btnSubmit, j)
        assertEquals(listOf("退役军人信息", "退役证"), texts(section(j, 4)))

        val user = user()
        val proof = user.disabilityProveList!!.single()
        val soldier = user.retiredSoldiersProveList!!.single()
        assertEquals(listOf("左腿三级", "13900004602", certificate), listOf(proof.circumstance, proof.relativesContact, proof.certificate))
        // The date picked as 2016年09月01日 is saved as retireTime 2016-09-01.
        assertEquals("2016-09-01", soldier.retireTime)
        // Both uploaded certificate images must come back from their URLs as the same PNG bytes.
        for (url in listOf(proof.certificate, soldier.certificate)) assertArrayEquals(PNG, URL(url).readBytes())
    }
}
