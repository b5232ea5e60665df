/*
 * Runs the app's own request path, from the Retrofit API through HttpRequest.send to a MyObserver,
 * and the OSS upload helper, against a server that is started once for the class. Each request
 * becomes a blocking Answer: call registers an observer, then waitFor idles the Robolectric main
 * looper until that observer has recorded an outcome. The tests share the token kept in
 * SharedPreferences, so each one sets or clears it before making an authenticated call.
 */
package com.zennedor.jobwanted.http

import android.os.Looper
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zennedor.jobwanted.bean.LoginInfoBean
import com.zennedor.jobwanted.utils.OssUtils
import com.zennedor.library.http.HttpResult
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.zennedor.stub.server.StubServer
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The app's HTTP and upload code against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class ServerContractTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StubServer.shared()
        }
    }

    /**
     * Holds one outcome: a success has only data, and a failure has only error and errorMsg.
     */
    private class Answer<T>(val data: T?, val error: Throwable?, val errorMsg: String?)

    /** Sends as the screens do and waits for the observer's answer on the main looper. */
    private fun <T> call(observable: Observable<HttpResult<T>?>): Answer<T> {
        /**
         * Stays null until one of the observer callbacks below assigns it. waitFor fails the test
         * if that never happens, which is why the !! on the return cannot throw.
         */
        var answer: Answer<T>? = null
        HttpRequest.send(RuntimeEnvironment.getApplication(), observable, object : MyObserver<T>() {
            override fun onSuccess(data: T?) {
                answer = Answer(data, null, null)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                answer = Answer(null, e, errorMsg)
            }
        })
        waitFor { answer != null }
        return answer!!
    }

    private fun waitFor(done: () -> Boolean) {
        // The deadline is 10 seconds of wall-clock time, checked once per polling round.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end)
            // Robolectric's main looper does not run posted work by itself, so without idle()
            // queued callbacks would never run and the loop would time out.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** LoginActivity's steps: timestamp, signed code request, login. */
    private fun login(tel: String): LoginInfoBean {
        val api = RetrofitUtils.getApiServer()
        // The timestamp must come first because the secret sent with the code request is built
        // from it.
        val time = call(api.getTimestamp(hashMapOf("account" to tel))).data!!
        // The secret is the MD5 of the phone number, then the timestamp just fetched, then a fixed
        // salt, joined in that order.
        val code = call(api.getCode(hashMapOf("account" to tel,
                "secret" to MD5Utils.MD5("${tel}${time}YOUR_SECRET_SALT")))).data!!
        // The code returned by getCode goes straight into msgCode, so no message has to be read
        // between the two steps.
        return call(api.codeLogin(hashMapOf("account" to tel, "msgCode" to code, "userType" to "user"))).data!!
    }

    @Test
    fun loginIssuesTokenThatUserInfoAccepts() {
        val login = login("13912340001")
        assertEquals("0", login.perfectInfo)
        // The token must be stored before userInfo is called, because that request takes its token
        // from preferences.
        SharedPreferencesUtils.setParam("token", login.token)

        val answer = call(RetrofitUtils.getApiServer().userInfo())

        assertNull(answer.errorMsg)
        assertEquals("13912340001", answer.data!!.account)
    }

    @Test
    fun callWithoutTokenGetsNotLoggedInCode() {
        // Clearing the token sends userInfo unauthenticated, and the expected answer is the
        // not-logged-in failure.
        SharedPreferencesUtils.setParam("token", null)

        val answer = call(RetrofitUtils.getApiServer().userInfo())

        assertNull(answer.data)
        assertEquals("请先登录", answer.errorMsg)
        // The failure carries the server's text in errorMsg, and the exception's message includes
        // the status code 401.
        assertTrue(answer.error!!.message!!.contains("401"))
        // the HTTP layer tells the app "logged in elsewhere" with the action RetrofitUtils names
        val app = RuntimeEnvironment.getApplication()
        // The broadcast's action is the application's package name.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == app.packageName })
    }

    @Test
    fun uploadThroughOssIsStoredAndServedBack() {
        val oss = OssUtils.getInstance().initAliOss()
        // ready once the STS keys have come back: the seeded object is then found by HEAD
        waitFor { oss.doesObjectExist("seed/logo-blue.png") }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "resume.txt").apply { writeText("my resume") }
        // Both callbacks count down, so a failed upload ends the wait at once; objectKey then
        // stays null and the existence check below fails.
        val uploaded = CountDownLatch(1)
        var objectKey: String? = null

        oss.uploadFile(file.path, object : OssUtils.OssCallbackListener<PutObjectRequest, PutObjectResult> {
            override fun onProgress(progress: Int) {}

            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                objectKey = request?.objectKey
                uploaded.countDown()
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                uploaded.countDown()
            }
        })

        assertTrue(uploaded.await(10, TimeUnit.SECONDS))
        assertTrue(oss.doesObjectExist(objectKey))
        // Reads the object back over plain HTTP at OSS_HOST plus the key, so the key is a path
        // relative to that host.
        assertEquals("my resume", URL(HttpUrls.OSS_HOST + objectKey).readText())
    }
}
