/*
 * Covers the first-run privacy consent flow that starts from LogoActivity. Consent stores
 * first_open_privacy as 1, starts MainActivity with show_recording_view set and finishes the logo
 * screen. A later launch in the same test finds the stored value, shows no dialog and goes
 * straight to MainActivity. Declining stores 0, finishes the screen and starts nothing.
 */
package ej.easyjoy.screenlock.cn

import android.os.Looper
import ej.easyjoy.common.base.PrivacyDialogFragment
import ej.easyjoy.screenlock.cn.ui.DataShare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Idles after setup so any posted dialog transaction has run before the caller reads the
     * fragment list.
     */
    private fun launch(): LogoActivity {
        val activity = Robolectric.buildActivity(LogoActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Returns null rather than throwing when no privacy dialog was added; the second launch relies
     * on this.
     */
    private fun privacyDialog(activity: LogoActivity): PrivacyDialogFragment? {
        return activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogFragment>().firstOrNull()
    }

    @Test
    fun consentLeadsToMainAndSecondLaunchSkipsTheDialog() {
        val activity = launch()
        val dialog = privacyDialog(activity)!!
        dialog.binding.confirmButton.performClick()
        // Two seconds of fake time covers any delayed start after consent, so MainActivity has
        // been started by the time it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(1, DataShare.getValue("first_open_privacy"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("show_recording_view", false))
        assertTrue(activity.isFinishing)

        // The mode buttons switch the pages both ways: 悬浮球 → 录屏 → 悬浮球.
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        // The recording button selects page 1 and unchecks the float button; the float button then
        // reverses both.
        main.binding.recordingModelButton.performClick()
        assertEquals(1, main.binding.viewPager.currentItem)
        assertFalse(main.binding.floatModelButton.isChecked)
        main.binding.floatModelButton.performClick()
        assertEquals(0, main.binding.viewPager.currentItem)
        assertFalse(main.binding.recordingModelButton.isChecked)

        // This launch runs in the same test, so the consent stored above is what makes it skip the
        // dialog.
        val second = launch()
        assertNull(privacyDialog(second))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun declineClosesTheApp() {
        val activity = launch()
        privacyDialog(activity)!!.binding.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(0, DataShare.getValue("first_open_privacy"))
        // A null next activity means declining started nothing, not even the main screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
