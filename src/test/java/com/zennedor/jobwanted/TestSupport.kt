/*
 * Holds the helpers the tests share. idleUntil runs the main looper by hand until a condition
 * holds, and click and call build on it, so HTTP answers from other threads are handled on the
 * test's thread. login chains three API calls through call and stores the token the way the app
 * does. texts walks the view tree to collect what a user would read on screen.
 */
package com.zennedor.jobwanted

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.OssUtils
import com.zennedor.library.http.HttpResult
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.FastDoubleClick
import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.stub.server.StubServer
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests share: the stand-in server, waiting for its answers, a logged-in user, screen texts. */
object TestSupport {

    /** The one stand-in server of the run; the app reads its address (jobwanted.server) once. */
    val server: StubServer get() = StubServer.shared()

    /** Runs the main looper until [done] holds: the app's HTTP answers arrive on it from OkHttp's threads. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // Reading the property makes sure the shared server is running before waiting on answers
        // from it.
        server
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            // Checked before each round, so a condition that never holds fails after timeoutMs
            // (ten seconds by default) rather than hanging the run.
            assertTrue("not reached in time", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives the network threads time to post their answers onto the
            // looper.
            Thread.sleep(10)
        }
        // A final idle runs any work posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A user's tap. The app's double-click guard (FastDoubleClick) and the gallery's (PictureSelector's DoubleUtils)
     * keep their last tap time in a static field, while Robolectric's clock starts again with each test: the guards
     * are told of no earlier tap.
     */
    fun click(view: View) {
        for (guard in listOf(FastDoubleClick::class.java, com.luck.picture.lib.tools.DoubleUtils::class.java)) {
            // Half of Long.MIN_VALUE puts the last tap far in the past while keeping a difference
            // such as now minus lastClickTime in range; with MIN_VALUE itself that difference
            // would overflow to a negative number.
            guard.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        }
        // performClick returns false when the view has no click listener, so tapping an inert view
        // fails the test.
        assertTrue("tap not taken", view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Sends as the screens do (HttpRequest and a MyObserver) and returns the data, or fails. */
    fun <T> call(observable: Observable<HttpResult<T>?>): T? {
        server
        // The observer's callbacks set these locals on the main looper, which idleUntil drives on
        // this same thread, so no other thread writes them.
        var done = false
        var result: T? = null
        var error: String? = null
        HttpRequest.send(RuntimeEnvironment.getApplication(), observable, object : MyObserver<T>() {
            override fun onSuccess(data: T?) {
                result = data; done = true
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                error = errorMsg; done = true
            }
        })
        idleUntil { done }
        // Only a non-null message fails the call; a failure whose message is null returns null
        // like an empty success.
        if (error != null) throw AssertionError(error)
        return result
    }

    /** Logs [tel] in through the API as LoginActivity does, and keeps the token as it does. */
    fun login(tel: String): String {
        server
        val api = RetrofitUtils.getApiServer()
        // The steps must run in order: the timestamp goes into the secret (MD5 of tel, time and
        // the salt), the code it returns goes into codeLogin, and codeLogin's answer carries the
        // token.
        val time = call(api.getTimestamp(hashMapOf("account" to tel)))!!
        val code = call(api.getCode(hashMapOf("account" to tel, "secret" to MD5Utils.MD5(tel + time + "YOUR_SECRET_SALT"))))!!
        val token = call(api.codeLogin(hashMapOf("account" to tel, "msgCode" to code, "userType" to "user")))!!.token!!
        // Once a token is stored under "token", LoginUtils.isUnLogin reports logged in, as
        // loginStateAndCountdown shows.
        SharedPreferencesUtils.setParam("token", token)
        SharedPreferencesUtils.setParam("acc", tel)
        return token
    }

    /** The upload client that a screen's getOssInfo answer sets up; OssUtils keeps it in a static field, so it outlives a test. */
    fun ossClient(): Any? = OssUtils::class.java.getDeclaredField("ossClient").apply { isAccessible = true }.get(null)

    /** The texts a user sees on [activity]'s screen, in layout order. */
    fun visibleTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        // A view that is not VISIBLE hides its whole subtree, so nothing below it is collected.
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = ArrayList<String>()
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        // Children are visited depth-first in child order, which gives the layout order the texts
        // come out in.
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }
}
