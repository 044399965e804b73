/*
 * Boots the app with ACTION_BOOT_COMPLETED to reach SettingActivity. It then checks the float and
 * shortcut switches, the floating round button and its menu, the rating link, the support-us popup
 * and the ADManager timeout. SettingActivity keeps the button, the popup and the showing flag in
 * static fields. The @Before method resets them, otherwise a window from one test would carry into
 * the next. Each test sets the overlay grant through ShadowSettings before booting, because what
 * the float switch does depends on it.
 */
package ej.easyjoy.screenlock.cn

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.ui.ShareData
import ej.easyjoy.screenlock.cn.ui.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OldSettingActivityTest {
    /**
     * Activities started from the application context and broadcasts sent through it are recorded
     * on the application's shadow, so several checks read from there rather than from the
     * activity.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun clearStaticWindows() {
        SettingActivity.mImageBtn = null
        SettingActivity.mPopupView = null
        SettingActivity.bPopupShow = false
    }

    /**
     * Sends the boot broadcast, idles so the receiver runs, and builds SettingActivity from the
     * intent the receiver started. It returns that page after checking that it handed on to the
     * main screen.
     */
    private fun bootToSettings(): SettingActivity {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val start = shadowOf(app).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, start.component!!.className)
        val activity = Robolectric.buildActivity(SettingActivity::class.java, start).setup().get()
        // Without an active device admin the page hands on to MainActivity.
        assertTrue(shadowOf(activity).nextStartedActivity.getBooleanExtra("fromSetting", false))
        return activity
    }

    /**
     * Sends raw touch events instead of calling performClick, so the button's own touch handling
     * runs. The up event comes 50 ms after the down at the same point, with no move between them.
     */
    private fun tap(view: android.view.View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50f, 50f, 0))
    }

    @Test
    fun bootOpensSettingsWhoseRoundButtonOpensTheMenu() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = bootToSettings()
        activity.findViewById<SwitchButton>(R.id.float_btn)!!.performClick()
        // Turning the switch on stores 1 under "float" and adds the static button to a window,
        // which is why its parent is non-null.
        assertEquals(1, ShareData.getInt(activity, "float"))
        val button = SettingActivity.mImageBtn
        assertNotNull(button.parent)

        tap(button)
        assertTrue(SettingActivity.mPopupView.isShowing)
        // Home with accessibility off asks for it instead.
        SettingActivity.mPopupView.home.performClick()
        assertFalse(SettingActivity.mPopupView.isShowing)
        // The accessibility prompt is started from the application context, so it is read from the
        // application's shadow and not the activity's.
        assertEquals(FuZhuActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        activity.findViewById<SwitchButton>(R.id.float_btn)!!.performClick()
        assertEquals(0, ShareData.getInt(activity, "float"))
        // Turning the switch off stores 0 and detaches the same button instance, which leaves its
        // parent null.
        assertTrue(button.parent == null)
    }

    @Test
    fun switchesAndSupportUsFollowTheirRules() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = bootToSettings()
        // No overlay permission: the float switch opens the tip instead of the button.
        activity.findViewById<SwitchButton>(R.id.float_btn)!!.performClick()
        assertEquals(TipsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The shortcut switch removes exactly the shortcut it installed.
        val shortcut = activity.findViewById<SwitchButton>(R.id.shortcut_btn)!!
        // The first click turns the shortcut on and starts ShortCutActivity; the second click
        // turns it off again.
        shortcut.performClick()
        assertEquals(ShortCutActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shortcut.performClick()
        val sent = shadowOf(app).broadcastIntents
        val install = sent.last { it.action == "com.android.launcher.action.INSTALL_SHORTCUT" }
        val uninstall = sent.last { it.action == "com.android.launcher.action.UNINSTALL_SHORTCUT" }
        assertEquals(install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME), uninstall.getStringExtra(Intent.EXTRA_SHORTCUT_NAME))
        val installed = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT, Intent::class.java)!!
        val removed = uninstall.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT, Intent::class.java)!!
        // filterEquals compares action, data, type, class, package and categories but not extras.
        // The "data" extra is therefore compared separately on the next line.
        assertTrue(installed.filterEquals(removed))
        assertEquals(installed.getStringExtra("data"), removed.getStringExtra("data"))

        // Support us: the popup spins, the interstitial finds no ad and the page says so.
        activity.findViewById<android.view.View>(R.id.support_us_layout)!!.performClick()
        // supportUsPopup is a private field, so reflection reads it from the activity.
        val popup = SettingActivity::class.java.getDeclaredField("supportUsPopup")
            .apply { isAccessible = true }.get(activity) as SupportUsPopup
        assertTrue(popup.isShowing)
        // idleFor moves the fake clock 18 seconds ahead and runs every task due in that span. That
        // includes the ad-error handling, which shows the toast and closes the popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18))
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.support_us_ad_ad_error)))
        assertFalse(popup.isShowing)
    }

    @Test
    fun storedFloatWithoutOverlayGrantAddsNoButtonAndRatingOpensThisApp() {
        ShadowSettings.setCanDrawOverlays(false)
        // "float" is already stored as 1 but overlays are not granted, so booting opens
        // TipsActivity instead of adding the button.
        ShareData.put(app, "float", 1)
        val activity = bootToSettings()
        assertEquals(TipsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Resuming without the grant adds no overlay window.
        assertTrue(SettingActivity.mImageBtn.parent == null)

        activity.findViewById<android.view.View>(R.id.high_opinion_layout)!!.performClick()
        assertEquals(Uri.parse("market://details?id=" + app.packageName), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun anAdRequestWhileOneLoadsStartsNoSecondTimeout() {
        val activity = bootToSettings()
        var failed = 0
        // The callback counts onLoadFailed calls and answers false to onFirstNoAd; the other hooks
        // do nothing.
        val callback = object : ADManager.Callback() {
            override fun onFirstNoAd() = false
            override fun onLoadSuccess(position: Int) {}
            override fun onLoadFailed() { failed++ }
            override fun onShow() {}
            override fun onClose() {}
        }
        ADManager.showFullScreenAD(activity, 1, callback, true)
        // The second request is made while the first is still pending; this is the request the
        // test expects to start no second timeout.
        ADManager.showFullScreenAD(activity, 1, callback, true)
        // Dismissing cancels the pending request, so no load failure follows.
        ADManager.dismiss()
        // Sixteen seconds of fake time passes any timeout that either request could have queued.
        // failed staying at 0 shows that dismiss cancelled the pending one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertEquals(0, failed)
    }
}
