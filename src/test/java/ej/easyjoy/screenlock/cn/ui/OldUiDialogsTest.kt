/*
 * Shows three dialog fragments over AdActivity's FragmentManager and checks what confirm and
 * cancel store. show() commits a transaction, so the looper is idled before the bindings are used.
 * Confirm writes the choice to DataShare, and cancel leaves the stored value alone.
 */
package ej.easyjoy.screenlock.cn.ui

import android.os.Looper
import ej.easyjoy.screenlock.cn.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OldUiDialogsTest {
    @Test
    fun uiCopiesOfTheDialogsShowAndSave() {
        val fm = Robolectric.buildActivity(AdActivity::class.java).setup().get().supportFragmentManager
        val idle = { shadowOf(Looper.getMainLooper()).idle() }

        val custom = CustomFloatButtonFragment()
        custom.setOnConfirmListener(object : CustomFloatButtonFragment.OnConfirmClickListener {
            override fun onConfirm() {}
        })
        custom.show(fm, "custom")
        idle()
        // Two picks, then confirm, save them as the comma-joined string "11,10".
        custom.binding.calendarView.performClick()
        custom.binding.settingsView.performClick()
        custom.binding.confirmButton.performClick()
        assertEquals("11,10", DataShare.getStringValue("custom_buttons_key", ""))

        // Stored as 2 first, so choosing model 1 is a real change that confirm must save.
        DataShare.putValue("double_setting_model", 2)
        val doubleClick = DoubleClickSettingsFragment()
        doubleClick.show(fm, "double")
        idle()
        doubleClick.binding.model1View.performClick()
        doubleClick.binding.confirmButton.performClick()
        assertEquals(1, DataShare.getValue("double_setting_model"))

        val theme = FloatLThemeSettingsFragment()
        theme.show(fm, "theme")
        idle()
        // The fourth theme view stores 3, so theme values count from 0.
        theme.binding.floatThemeView4.performClick()
        theme.binding.confirmButton.performClick()
        assertEquals(3, DataShare.getValue("float_button_theme"))
    }

    @Test
    fun doubleClickDialogShowsAStoredNoneAndCancelKeepsIt() {
        val fm = Robolectric.buildActivity(AdActivity::class.java).setup().get().supportFragmentManager
        DataShare.putValue("double_setting_model", 0)
        val doubleClick = DoubleClickSettingsFragment()
        doubleClick.show(fm, "double")
        shadowOf(Looper.getMainLooper()).idle()
        // A stored 0 selects position 0. After cancel the value is still 0, and the -1 default
        // shows that the key was not removed.
        assertEquals(0, doubleClick.chooseViewPosition)
        doubleClick.binding.cancelButton.performClick()
        assertEquals(0, DataShare.getValue("double_setting_model", -1))
    }
}
