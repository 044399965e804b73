/*
 * Checks page 0 of MainActivity, the FloatHomeFragment, for a user without VIP. VIP controls open
 * the "ad" VipTipsDialogFragment and leave their stored keys as they were. The long-press picker
 * stores a choice, replacing a slot saves the button list, and the position, hide and shortcut
 * rows are tried. JUnit makes a new instance for each test, so each test gets its own activity and
 * fragment. idle runs the main looper so that dialogs shown by fragment transactions can be found
 * by tag.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.pm.ShortcutManager
import android.os.Looper
import android.widget.RadioButton
import android.widget.SeekBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.FloatLocationSettingsFragment
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.user.VipTipsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The settings of MainActivity's page 0 for a user without VIP (no VIP goods in the local store).
 */
@RunWith(RobolectricTestRunner::class)
class FloatHomeSettingsTest {
    /**
     * setup() takes the activity through create, start and resume, so page 0's views exist.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FloatHomeFragment>().first()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns null when no fragment has the tag, which makes the casts and checks below fail.
     */
    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)

    @Test
    fun vipControlsShowTheTipsAndKeepTheirSettings() {
        // Single-click setup is VIP only: it shows the tips and the key stays 0.
        fragment.binding.floatSimpleClickButton.performClick()
        idle()
        assertTrue(dialog("ad") is VipTipsDialogFragment)
        assertEquals(0, DataShare.getValue("float_button_click_simple_listener_key"))

        // Checking shape 5 is undone: the theme stays 0 and shape 1 is checked again.
        fragment.requireView().findViewById<RadioButton>(R.id.float_shape_5_button)!!.isChecked = true
        assertEquals(0, DataShare.getValue("float_button_theme"))
        assertTrue(fragment.requireView().findViewById<RadioButton>(R.id.float_shape_1_button)!!.isChecked)
        // Style 3 is refused in the same way, so the display model stays 0.
        fragment.requireView().findViewById<RadioButton>(R.id.float_style_3_button)!!.isChecked = true
        assertEquals(0, DataShare.getValue("state_float_display_model"))
        val size = fragment.requireView().findViewById<SeekBar>(R.id.float_size_process_view)!!
        // Progress 90 is pulled back to 60, and the stored size is still 60.
        size.progress = 90
        assertEquals(60, size.progress)
        assertEquals(60, DataShare.getValue("float_center_button_new_size", 60))

        // VIP looks chosen while VIP are undone when VIP is gone.
        DataShare.putValue("float_button_theme", 6)
        DataShare.putValue("float_button_color", 6)
        // With VIP false, theme 6 and color 6 are both reset to 0.
        fragment.updateViewByVip(false)
        assertEquals(0, DataShare.getValue("float_button_theme"))
        assertEquals(0, DataShare.getValue("float_button_color"))
    }

    @Test
    fun longPressPickerStoresAnActionButNotTheSingleClickOne() {
        fragment.binding.floatLongClickButton.performClick()
        // The back choice stores action 2, and the row's label shows its text.
        fragment.floatClickListenerPopup!!.binding.backButton.performClick()
        assertEquals(2, DataShare.getValue("float_button_click_long_listener_key"))
        assertEquals("返回", fragment.binding.floatLongClickTextView.text.toString())

        fragment.binding.floatLongClickButton.performClick()
        // The menu choice is refused with this toast, and the stored long-press action stays 2.
        fragment.floatClickListenerPopup!!.binding.menuButton.performClick()
        assertEquals(2, DataShare.getValue("float_button_click_long_listener_key"))
        assertTrue(ShadowToast.showedToast("单击和长按不允许设置同一个操作，请您检查。"))
    }

    @Test
    fun slotReplacementSavesTheButtonList() {
        // Style 2 is stored as display model 1.
        fragment.requireView().findViewById<RadioButton>(R.id.float_style_2_button)!!.isChecked = true
        assertEquals(1, DataShare.getValue("state_float_display_model"))
        fragment.binding.mainFloatShow2Group.button1.performClick()
        idle()
        (dialog("float_style") as FloatShowStyleButtonChooseDialogFragment).binding.cleanButton.performClick()
        idle()
        // The anonymous TypeToken subclass keeps the List<FloatButtonModel> type so Gson can read
        // it.
        val saved: List<FloatButtonModel> = Gson().fromJson(DataShare.getStringValue("float_button_5_model_key"),
            object : TypeToken<List<FloatButtonModel>>() {}.type)
        assertEquals(FloatButtonUtils.NONE, saved[0].type)
        assertEquals(10, saved.size)
    }

    @Test
    fun positionHideAndShortcutRows() {
        // The ball is not on in this test, so the hide row only shows a toast.
        fragment.binding.floatHideView.performClick()
        assertTrue(ShadowToast.showedToast("请先打开悬浮球"))

        fragment.binding.floatLocationView.performClick()
        idle()
        // The location dialog is shown with an empty tag. Confirming with hide checked stores 1.
        val settings = dialog("") as FloatLocationSettingsFragment
        settings.binding.hideStateView.isChecked = true
        settings.binding.confirmButton.performClick()
        assertEquals(1, DataShare.getValue("state_float_hide_open"))

        // The default-location row is VIP only.
        fragment.binding.floatDefaultLocationView.performClick()
        idle()
        assertTrue(dialog("ad") is VipTipsDialogFragment)

        fragment.binding.createShortcutLayout.performClick()
        // single() needs exactly one pinned shortcut, and its intent must target ShortCutActivity.
        val pinned = activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts
        assertEquals(ShortCutActivity::class.java.name, pinned.single().intent!!.component!!.className)
    }
}
