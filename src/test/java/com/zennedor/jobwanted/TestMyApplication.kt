/*
 * Starts the shared server before anything else runs. It then clears RetrofitUtils' static
 * httpService through reflection so the HTTP layer is built again for this Application. Only then
 * does it run the app's own start-up.
 */
package com.zennedor.jobwanted

import com.zennedor.jobwanted.http.RetrofitUtils

/**
 * The Application of every test (Robolectric takes the "Test" + name class of the manifest's application): the
 * stand-in server is up, with the jobwanted.server setting pointed at it, before any of the app's code runs, and
 * the app's HTTP layer, which keeps the Application it was made with, starts again with each test's Application.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        TestSupport.server
        RetrofitUtils::class.java.getDeclaredField("httpService").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }
}
