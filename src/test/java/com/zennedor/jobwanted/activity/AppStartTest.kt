/*
 * Starts the app the way the system does and follows it through its first screens: the consent
 * activity, the ad splash and the four-tab home screen. Every check reads the next intent an
 * activity started from its Robolectric shadow, and each read removes that intent, so the reads
 * must follow the order in which the app starts screens. The splash tests steer the app through
 * the shared server seed's "bootAds" entry. The after-hook puts the captured original back, so a
 * test that empties or breaks that entry does not leak into the next one.
 */
package com.zennedor.jobwanted.activity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.TestSupport
import com.zennedor.jobwanted.fragment.EPositionFragment
import com.zennedor.jobwanted.fragment.MsgFragment
import com.zennedor.jobwanted.fragment.PersonalFragment
import com.zennedor.jobwanted.fragment.PositionFragment
import org.junit.After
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
import java.time.Duration

/** The start: the launcher's consent screen, the splash ads, the home screen and its tabs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val seed = TestSupport.server.seed
    /**
     * Captured when JUnit builds the test instance, before any test body runs, so this holds the
     * seed's original ad list.
     */
    private val ads = seed.get("bootAds")

    @After
    fun restoreAds() {
        // JsonObject.add replaces an existing member of the same name, so this undoes the changes
        // made by the two no-ads tests.
        seed.add("bootAds", ads)
    }

    /**
     * An explicit MAIN/LAUNCHER intent addressed to AgreementActivity, as a tap on the app's icon
     * would send.
     */
    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), AgreementActivity::class.java.name)

    /**
     * Pops the oldest unread started intent and returns null once none are left.
     */
    private fun nextStarted(from: android.app.Activity): Intent? = shadowOf(from).nextStartedActivity

    @Test
    fun consentAgreedGoesOnAndIsKept() {
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java, launcher()).setup().get()
        TestSupport.click(agreement.findViewById<View>(R.id.btnAgree))
        assertEquals(LaunchActivity::class.java.name, nextStarted(agreement)!!.component!!.className)
        assertTrue(agreement.isFinishing)
        val prefs = agreement.getSharedPreferences(agreement.packageName, Context.MODE_PRIVATE)
        // The flag defaults to true when it is absent, so false here can only come from the agree
        // handler writing it.
        assertFalse(prefs.getBoolean("isFirst", true))
        // the next start passes the consent screen at once
        val again = Robolectric.buildActivity(AgreementActivity::class.java, launcher()).setup().get()
        assertEquals(LaunchActivity::class.java.name, nextStarted(again)!!.component!!.className)
    }

    @Test
    fun consentDeclinedLeaves() {
        val agreement = Robolectric.buildActivity(AgreementActivity::class.java, launcher()).setup().get()
        TestSupport.click(agreement.findViewById<View>(R.id.btnCancel))
        assertTrue(agreement.isFinishing)
        assertNull(nextStarted(agreement))
        // Reading with a default of true passes only if nothing wrote false, so declining stores
        // no consent.
        assertTrue(agreement.getSharedPreferences(agreement.packageName, Context.MODE_PRIVATE).getBoolean("isFirst", true))
    }

    private fun splashWithAds(): LaunchActivity {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // The skip button turns visible only after the ads answer arrives, so returning any
        // earlier would race the request.
        TestSupport.idleUntil { launch.findViewById<View>(R.id.btnGoto).visibility == View.VISIBLE }
        return launch
    }

    @Test
    fun splashSkipGoesHome() {
        val launch = splashWithAds()
        TestSupport.click(launch.findViewById<View>(R.id.btnGoto))
        assertEquals(MainActivity::class.java.name, nextStarted(launch)!!.component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun splashCountdownGoesHome() {
        val launch = splashWithAds()
        // Worked timing: nothing has started at 0 s or at 2 s, and MainActivity has started by 3
        // s. The countdown therefore ends after more than 2 and at most 3 seconds of main-looper
        // time.
        assertNull(nextStarted(launch))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(nextStarted(launch))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, nextStarted(launch)!!.component!!.className)
        assertTrue(launch.isFinishing)
    }

    @Test
    fun splashCountdownWaitsWhileAnAdIsOpenAndEndsWithBack() {
        val splash = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val launch = splash.get()
        TestSupport.idleUntil { launch.findViewById<View>(R.id.btnGoto).visibility == View.VISIBLE }
        TestSupport.click(launch.findViewById(R.id.ivCover))
        // The cover opens some screen other than home.
        assertFalse(nextStarted(launch)!!.component!!.className == MainActivity::class.java.name)
        // Stopping the splash must freeze the countdown: five idle seconds, longer than the whole
        // countdown, start nothing.
        splash.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(nextStarted(launch))
        // back from the ad's page, the countdown runs again
        splash.restart().resume()
        // Three seconds after resuming are enough, which matches the countdown measured in the
        // previous test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, nextStarted(launch)!!.component!!.className)
        // Back leaves the splash for good
        val back = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val left = back.get()
        TestSupport.idleUntil { left.findViewById<View>(R.id.btnGoto).visibility == View.VISIBLE }
        // After Back and destroy, the same five seconds start nothing, so the pending countdown
        // does not outlive the screen.
        left.onBackPressed()
        back.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull(nextStarted(left))
    }

    @Test
    fun splashWithoutAdsGoesHomeAtOnce() {
        // An empty list leaves nothing to show, so the app goes home without waiting and never
        // reveals the skip button.
        seed.add("bootAds", JsonArray())
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        TestSupport.idleUntil { launch.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted(launch)!!.component!!.className)
        assertEquals(View.GONE, launch.findViewById<View>(R.id.btnGoto).visibility)
    }

    @Test
    fun splashWithFailedRequestGoesHomeAtOnce() {
        // A primitive where a list is expected breaks the ads answer, and that failure takes the
        // same immediate path home.
        seed.add("bootAds", JsonPrimitive("not a list"))
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        TestSupport.idleUntil { launch.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted(launch)!!.component!!.className)
    }

    @Test
    fun homeSwitchesBetweenItsFourTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = main.supportFragmentManager
        // single throws unless exactly one added fragment is visible, so this also checks that
        // switching hides the previous tab.
        fun shown() = fm.fragments.single { it.isAdded && !it.isHidden }
        assertTrue(shown() is PositionFragment)
        // Visits the other three tabs and ends back on the first. Each click is expected to show
        // that tab's fragment type and to check its button.
        for ((tab, type) in listOf(R.id.btnNavEz to EPositionFragment::class.java, R.id.btnNavXx to MsgFragment::class.java,
                R.id.btnNavMy to PersonalFragment::class.java, R.id.btnNavZw to PositionFragment::class.java)) {
            TestSupport.click(main.findViewById<View>(tab))
            // Lets the fragment transaction and any pending main-thread work run before the
            // visible fragment is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertTrue(type.isInstance(shown()))
            assertTrue(main.findViewById<android.widget.CheckedTextView>(tab).isChecked)
        }
        // Five switches leave exactly four fragments, so each tab's fragment is made once and
        // reused rather than added again.
        assertEquals(4, fm.fragments.size)
    }

    @Test
    fun loggedOutBannerOpensLogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.click(main.findViewById<View>(R.id.btnNavXx))
        // With no login, the message tab shows its logged-out banner, and the banner's button
        // leads to the login screen.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layoutNoLogin).visibility)
        TestSupport.click(main.findViewById<View>(R.id.btnLogin))
        assertEquals(LoginActivity::class.java.name, nextStarted(main)!!.component!!.className)
    }
}
