/*
 * Checks that each tip activity's single button, found by the id btn, starts the matching settings
 * screen and then finishes the tip. It also checks that AdActivity attaches its binding root.
 * ShortCutActivity's target depends on the manufacturer, so ShadowBuild sets one before that
 * activity is built, and the expected launcher package follows from that value.
 */
package ej.easyjoy.screenlock.cn

import android.provider.Settings
import android.view.View
import ej.easyjoy.easylocker.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class OldTipsActivitiesTest {
    @Test
    fun eachTipOpensItsSettingsAndCloses() {
        val tips = Robolectric.buildActivity(TipsActivity::class.java).setup().get()
        tips.findViewById<View>(R.id.btn)!!.performClick()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(tips).nextStartedActivity.action)
        assertTrue(tips.isFinishing)

        val fuzhu = Robolectric.buildActivity(FuZhuActivity::class.java).setup().get()
        fuzhu.findViewById<View>(R.id.btn)!!.performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(fuzhu).nextStartedActivity.action)
        assertTrue(fuzhu.isFinishing)

        // The manufacturer is set before the activity is built, so anything read during setup or
        // the click sees this value.
        ShadowBuild.setManufacturer("OPPO")
        val shortcut = Robolectric.buildActivity(ShortCutActivity::class.java).setup().get()
        shortcut.findViewById<View>(R.id.btn)!!.performClick()
        assertEquals("com.oppo.launcher", shadowOf(shortcut).nextStartedActivity.component!!.packageName)
        assertTrue(shortcut.isFinishing)

        val ad = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        // A non-null parent means setup attached the binding root to the window's content view.
        assertNotNull(ad.binding.root.parent)
    }
}
