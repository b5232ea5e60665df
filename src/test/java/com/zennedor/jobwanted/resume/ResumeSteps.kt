/*
 * Provides the steps that ResumeRulesTest and ResumeJobsTest share. personalTab logs a number in,
 * fills the profile through api and opens 我的, and resume goes on into the online resume.
 * Robolectric starts no screen by itself, so next builds each launched screen and back delivers a
 * finished screen's result. type, tap, pick and submit play the user's input. ossBefore is state
 * shared by next and choosePicture: next records the upload client before a screen opens, and
 * choosePicture waits until that screen has set up its own.
 */
package com.zennedor.jobwanted.resume

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
import com.zennedor.jobwanted.TestSupport.call
import com.zennedor.jobwanted.TestSupport.click
import com.zennedor.jobwanted.TestSupport.idleUntil
import com.zennedor.jobwanted.activity.MainActivity
import com.zennedor.jobwanted.activity.news.JianliOnlineActivity
import com.zennedor.jobwanted.bean.PerfectInfoBean
import com.zennedor.jobwanted.http.RetrofitUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

// What a user does on the personal tab and the online resume, for ResumeJobsTest and ResumeRulesTest.

/** The app's API; the stand-in server starts first, as the app reads its address once. */
val api get() = TestSupport.server.let { RetrofitUtils.getApiServer() }

/** The upload client before the last screen opened: a screen that uploads sets up its own (getOssInfo). */
private var ossBefore: Any? = null

/** The screen [from] started last, of type [cls], opened. */
fun <T : Activity> next(from: Activity, cls: Class<T>): T {
    // Takes the next recorded intent off the queue, so each call sees a newer launch. The
    // component check fails if nothing of the class was started.
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent.component!!.className)
    ossBefore = TestSupport.ossClient()
    // Building from the recorded intent keeps its extras.
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** [child] has finished: [parent] gets its result. */
fun back(parent: Activity, child: Activity) {
    assertTrue(child.isFinishing)
    // Hands the child's result code and intent to the parent's onActivityResult, as Android would
    // when the child closes.
    shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
}

/** On the picker just shown: taps each column's entry by its text, then 确定. */
fun pick(vararg picks: Pair<String, String>) {
    // Acts on the most recently created dialog, so the picker must be the last dialog opened.
    val root = ShadowDialog.getLatestDialog().window!!.decorView
    for ((tag, text) in picks) {
        val list = root.findViewWithTag<ListView>(tag)
        // Matches an entry by equality with the text. If no entry matches, first throws, and the
        // test fails.
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
        list.performItemClick(null, at, at.toLong())
    }
    // Without this tap on submit, the choice is never applied.
    click(root.findViewWithTag("submit"))
}

fun type(a: Activity, id: Int, text: String) = a.findViewById<TextView>(id).setText(text)
fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
fun tap(a: Activity, id: Int) = click(a.findViewById(id))
fun toast(): String? = ShadowToast.getTextOfLatestToast()
/**
 * Fails the test when the server returns no profile.
 */
fun user() = call(api.userInfo())!!

/** On the home screen, logs [tel] in with a profile as the first-login form leaves it, then opens 我的. */
fun personalTab(tel: String, name: String = "李明", setUp: () -> Unit = {}): MainActivity {
    api
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The login happens after MainActivity is built. setUp runs before the tab is tapped, so
    // whatever it stores is there when 我的 loads.
    TestSupport.login(tel)
    call(api.perfectInfo(PerfectInfoBean().apply {
        this.name = name; sex = "1"; birthday = "1995-06-01 00:00:00"; edu = "4"; jobState = "0"; jobAreaId = "510100"; exp = "4"
    }))
    setUp()
    click(main.findViewById(R.id.btnNavMy))
    // The name showing on the tab means the profile has loaded.
    idleUntil { text(main, R.id.tvName) == name }
    return main
}

/** The editable online resume, opened from 我的. */
fun resume(tel: String, setUp: () -> Unit = {}): JianliOnlineActivity {
    val main = personalTab(tel, setUp = setUp)
    tap(main, R.id.btnZxjl)
    // a sticky "action_user_online_jl" left by an earlier save makes the screen load the profile twice: wait for both (their spinners)
    return next(main, JianliOnlineActivity::class.java).also { j -> idleUntil { j.data != null && ShadowDialog.getShownDialogs().none { it.isShowing } } }
}

/** Taps [button] on [a]: the server's answer closes it with [message] and the resume [j] reloads. */
fun submit(a: Activity, button: Int, j: JianliOnlineActivity, message: String = "保存成功", tapIt: () -> Unit = { tap(a, button) }) {
    // Clearing data first makes the final wait see a fresh load, not the old one.
    j.data = null
    tapIt()
    idleUntil { a.isFinishing }
    assertEquals(message, toast())
    // The result is passed back to j only when the screen set code 101.
    if (shadowOf(a).resultCode == 101) back(j, a)
    idleUntil { j.data != null }
}

/** The texts of each row of [list]. */
fun rows(list: RecyclerView): List<List<String>> {
    // A fixed 1000 by 10000 pixel layout makes the RecyclerView create a view for each row that
    // fits. Rows past that height are not returned.
    list.measure(0, 0); list.layout(0, 0, 1000, 10000)
    return (0 until list.childCount).map { TestSupport.texts(list.getChildAt(it)) }
}

/** The resume's extra section [index] (0 证书 … 4 退役军人信息). */
fun section(j: JianliOnlineActivity, index: Int): View = j.findViewById<RecyclerView>(R.id.rvList).also { rows(it) }.getChildAt(index)

/** The first entry of [section]'s list. */
fun entry(section: View): View = section.findViewById<RecyclerView>(R.id.rvChildList).getChildAt(0).findViewById(R.id.btnChildItem)

/** The user picks [file] in the picture selector the screen opened, once the screen's upload client is set up. */
fun choosePicture(file: File = pngFile()) {
    // the screen's own client, so that its getOssInfo answer does not replace the client during the upload
    idleUntil { TestSupport.ossClient().let { it != null && it !== ossBefore } }
    // Fires the selector's static result listener, as if the user had picked the file. With
    // isCompressed set, the screen reads compressPath.
    PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { isCompressed = true; compressPath = file.path }))
}

val PNG = byteArrayOf(-119, 80, 78, 71, 1, 2, 3)
/**
 * Each call writes a new temp file with the PNG bytes.
 */
fun pngFile(): File = File.createTempFile("pic", ".png").apply { writeBytes(PNG) }
