/*
 * Exercises the custom-button settings screen and its dialogs against stored values. Each test
 * writes a key before it builds the activity or dialog, clicks the controls and reads the same key
 * back. The first test writes through DataShare and reads through PreferenceHelper, so it relies
 * on both reaching the same stored key. The last two tests check that a button dialog still saves
 * after the activity is recreated, and that the banner refresh is scheduled again after pause and
 * resume.
 */
package ej.easyjoy.screenlock.cn

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.screenlock.cn.ui.DataShare
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OldCustomButtonSettingsTest {
    /**
     * Runs every task queued on the main looper. Dialog shows, dismissals and label updates are
     * posted rather than run at once, so each step idles before it asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun customButtonsAreEditedAndShown() {
        // A stored list of "7,10" gives two buttons, so the first two text views are filled and
        // the third group stays gone.
        DataShare.putValue("custom_buttons_key", "7,10")
        val activity = Robolectric.buildActivity(CustomButtonSettingsActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals("手电筒", b.customButtonText1.text.toString())
        assertEquals("设置", b.customButtonText2.text.toString())
        assertEquals(View.GONE, b.customButtonGroup3.visibility)

        b.addFloatButtonView.performClick()
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CustomFloatButtonFragment>().single()
        // Clicking check 7 drops the stored 7 and clicking check 13 adds 13. The saved list
        // becomes "10,13": the kept id stays first and the new one goes last.
        dialog.binding.floatButtonCheck7.performClick()
        dialog.binding.floatButtonCheck13.performClick()
        dialog.binding.confirmButton.performClick()
        idle()
        assertEquals("10,13", PreferenceHelper.getString("custom_buttons_key"))
        // The second slot now shows button 13 where button 10 used to be, so the screen re-reads
        // the list after the dialog confirms.
        assertEquals("相册", b.customButtonText2.text.toString())
    }

    @Test
    fun settingsDialogsSaveWhatTheyShow() {
        val activity = Robolectric.buildActivity(CustomButtonSettingsActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager

        // Tapping the chosen option shows it off, and confirm then saves "none".
        PreferenceHelper.putInt("double_setting_model", 1)
        // Model 1 is already stored, so clicking model 1 clears the choice and confirm writes 0
        // rather than 1.
        val doubleClick = DoubleClickSettingsFragment()
        doubleClick.show(fm, "double")
        idle()
        doubleClick.binding.model1View.performClick()
        doubleClick.binding.confirmButton.performClick()
        assertEquals(0, PreferenceHelper.getInt("double_setting_model"))

        // The same rule holds for the display model: clicking the stored model 2 turns it off and
        // saves 0.
        PreferenceHelper.putInt("state_float_display_model", 2)
        val display = FloatDisplayModelFragment()
        display.show(fm, "display")
        idle()
        display.binding.model2View.performClick()
        display.binding.confirmButton.performClick()
        assertEquals(0, PreferenceHelper.getInt("state_float_display_model"))

        val theme = FloatLThemeSettingsFragment()
        theme.show(fm, "theme")
        idle()
        // Theme view 3 is stored as 2 and colour view 2 as 1, so the saved indices count from zero
        // while the view names count from one.
        theme.binding.floatThemeView3.performClick()
        theme.binding.floatColorView2.performClick()
        theme.binding.confirmButton.performClick()
        assertEquals(2, PreferenceHelper.getInt("float_button_theme"))
        assertEquals(1, PreferenceHelper.getInt("float_button_color"))
        val app = RuntimeEnvironment.getApplication()
        // The theme change is also announced by a broadcast, and that broadcast is the last one
        // the application has sent.
        assertEquals("action_float_theme_change", shadowOf(app).broadcastIntents.last().action)
    }

    @Test
    fun buttonDialogConfirmsAfterARotation() {
        val controller = Robolectric.buildActivity(CustomButtonSettingsActivity::class.java).setup()
        controller.get().binding.addFloatButtonView.performClick()
        idle()
        // recreate destroys and rebuilds the activity. The dialog is found again in the new
        // fragment manager, and its confirm must still save from there.
        controller.recreate()
        idle()
        val dialog = controller.get().supportFragmentManager.fragments.filterIsInstance<CustomFloatButtonFragment>().single()
        dialog.binding.floatButtonCheck8.performClick()
        dialog.binding.confirmButton.performClick()
        idle()
        // Nothing was stored before the dialog opened, so checking button 8 alone saves "8".
        assertEquals("8", PreferenceHelper.getString("custom_buttons_key"))
    }

    @Test
    fun bannerRefreshStartsAgainAfterPauseAndResume() {
        // The ad SDKs are set up, as after the privacy consent, so the page refreshes its banner.
        AdManager.getInstance().initGMAdSdk(RuntimeEnvironment.getApplication(), "gm")
        val controller = Robolectric.buildActivity(CustomButtonSettingsActivity::class.java).setup()
        idle()
        // nextScheduledTaskTime is the uptime at which the earliest pending main-looper task is
        // due. Matching now plus 120000 ms shows the refresh posted on resume is the next thing to
        // run, and that pausing left no earlier one behind.
        controller.pause().resume()
        idle()
        // The next refresh is due two minutes after the resume.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 120000), shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }
}
