/*
 * Drives the app from its launcher entry to the home screen inside Robolectric. It lets each
 * screen start the next one through the intent it recorded, as Android would. show and next share
 * the main looper, which the test runs by hand between steps. Consent, the splash and the four
 * home tabs are visited in order, and each screen's visible texts are printed and a numbered PNG
 * of it is written. The order matters because each step needs the activity produced by the one
 * before it.
 */
package com.zennedor.jobwanted

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.zennedor.jobwanted.activity.AgreementActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The README's start command (not part of `mvn test`): starts the stand-in server, launches the launcher
 * activity as Android does, and goes through consent and the splash to the home screen and its four tabs,
 * printing each screen reached and writing a PNG of it under target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w720dp-h1280dp-mdpi")
class StartApp {
    /**
     * Numbers the pictures in the order they are taken, so the files sort by screen; the first is
     * 1-agreement.png.
     */
    private var shot = 0

    private fun show(activity: Activity, name: String) {
        // Runs the pending main-looper work first, so the printed texts and the picture include
        // updates that were posted.
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${activity.javaClass.simpleName}: ${TestSupport.visibleTexts(activity).joinToString(" | ")}")
        val v = activity.window.decorView
        // Measures and lays out the window at exactly 720x1280, which matches the w720dp-h1280dp
        // mdpi qualifiers, where one dp is one pixel.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 720, 1280)
        val bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(bmp))
        // mkdirs creates target/start for the first picture; later pictures find the directory
        // already there.
        val file = File("target/start/${++shot}-$name.png").apply { parentFile!!.mkdirs() }
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: $file")
    }

    /** Starts what [from] asked Android to start, as Android would. */
    private fun next(from: Activity): Activity {
        // nextStartedActivity removes the intent it returns, so each call sees the next recorded
        // start; with none recorded, the error names the activity that started nothing.
        val intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
        // Runs the named class through setup with that same intent, so the new activity reads the
        // extras its sender put in.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun start() {
        println("stand-in server: ${TestSupport.server.baseUrl}")
        // The intent carries the MAIN action and LAUNCHER category, so the first screen gets the
        // intent Android would send it.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), AgreementActivity::class.java.name)
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java, launcher).setup().get()
        show(agreement, "agreement")
        TestSupport.click(agreement.findViewById(R.id.btnAgree))
        val launch = next(agreement)
        // Waits until the splash either shows its goto button or has already finished, whichever
        // its answers lead to.
        TestSupport.idleUntil { launch.findViewById<View>(R.id.btnGoto).visibility == View.VISIBLE || launch.isFinishing }
        show(launch, "splash")
        // Moves the paused main looper's clock on three seconds, so the splash's delayed work runs
        // and it starts the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val main = next(launch)
        for ((tab, name) in listOf(R.id.btnNavZw to "positions", R.id.btnNavEz to "e-positions", R.id.btnNavXx to "messages", R.id.btnNavMy to "personal")) {
            TestSupport.click(main.findViewById(tab))
            // The condition holds at once, so this only makes sure the server is up and idles the
            // looper once; the timeout is never reached.
            TestSupport.idleUntil(3_000) { true }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            show(main, "home-$name")
        }
    }
}
