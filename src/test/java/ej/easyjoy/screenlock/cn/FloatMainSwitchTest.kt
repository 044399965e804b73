/*
 * Robolectric tests of the float-ball switch, both on FloatHomeFragment and on MainActivity's
 * title bar. Each test sets the overlay grant through ShadowSettings and accessibility through
 * secure settings, then creates a CustomAccessibilityService. It then clicks a control and checks
 * that three things move together: state_float_open in DataShare, the checkbox or title-bar state,
 * and an ImageView ball in the service's window views.
 */
package ej.easyjoy.screenlock.cn

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import android.widget.ImageView
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.ui.AccessibilitySampleService
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.FloatHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The float switch on MainActivity's page 0, with the accessibility service hosting the ball.
 */
@RunWith(RobolectricTestRunner::class)
class FloatMainSwitchTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() runs create, start, post-create, resume and visible, and the idle afterwards lets
     * the fragments attach.
     */
    private fun start(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return controller
    }

    /**
     * The fragment is found by type; first() throws if no FloatHomeFragment has been added yet.
     */
    private fun page0(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<FloatHomeFragment>().first()

    /**
     * The entry names CustomAccessibilityService; the last test shows that another of the app's
     * services does not count.
     */
    private fun grantAccessibility(context: Context) {
        Settings.Secure.putInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            context.packageName + "/" + CustomAccessibilityService::class.java.name)
    }

    @Test
    fun switchTurnsTheBallOnAndOffAndResumeFollowsTheOverlayGrant() {
        ShadowSettings.setCanDrawOverlays(true)
        // The service is only created and never started with a command, yet the ball must appear
        // in its window manager once the switch is on.
        val service = Robolectric.buildService(CustomAccessibilityService::class.java).create().get()
        // The shadow's views list holds the views currently added through this window manager.
        val views = (shadowOf(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl)
        val controller = start()
        // Accessibility is granted after launch, so the grant is checked when the switch is
        // tapped.
        grantAccessibility(controller.get())
        val fragment = page0(controller.get())

        fragment.binding.floatStateGroup.performClick()
        idle()
        assertEquals(1, DataShare.getValue("state_float_open"))
        assertTrue(fragment.binding.floatStateCheck.isChecked)
        // Exactly one ImageView is expected; a second one would mean the ball was added twice.
        assertEquals(1, views.views.filterIsInstance<ImageView>().size)

        fragment.binding.floatStateGroup.performClick()
        idle()
        assertEquals(0, DataShare.getValue("state_float_open"))
        // Switching off removes the ball from the window manager rather than just hiding it.
        assertTrue(views.views.none { it is ImageView })

        // The ball is turned on again so the resume check starts from the on state.
        fragment.binding.floatStateGroup.performClick()
        idle()
        ShadowSettings.setCanDrawOverlays(false)
        // Resume reads the overlay grant again; without it, the ball is turned off, 0 is stored
        // and the box is unchecked.
        controller.pause().resume()
        assertEquals(0, DataShare.getValue("state_float_open"))
        assertFalse(fragment.binding.floatStateCheck.isChecked)
    }

    @Test
    fun titleBarControlTurnsTheBallOnAndOffAndShowsTheState() {
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(CustomAccessibilityService::class.java).create().get()
        val views = (shadowOf(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl)
        val main = start().get()
        grantAccessibility(main)
        assertEquals("已关闭", main.binding.mainFloatButtonStateTextView.text)

        // On the recording page the title bar's small float button turns the ball on and goes back to page 0.
        main.binding.recordingModelButton.performClick()
        main.binding.mainFloatQsButton.performClick()
        idle()
        assertEquals(1, DataShare.getValue("state_float_open"))
        assertEquals(1, views.views.filterIsInstance<ImageView>().size)
        // The pager is back on page 0, so the click also left the recording page.
        assertEquals(0, main.binding.viewPager.currentItem)
        assertEquals("已开启", main.binding.mainFloatButtonStateTextView.text)
        // The icon is identified by createdFromResId on the drawable's shadow, since a drawable
        // does not keep its resource id.
        assertEquals(R.drawable.main_float_state_check_icon, shadowOf(main.binding.floatStateImageView.drawable).createdFromResId)
        // Page 0's checkbox follows a change made from the title bar.
        assertTrue(page0(main).binding.floatStateCheck.isChecked)

        main.binding.floatStateButton.performClick()
        idle()
        assertEquals(0, DataShare.getValue("state_float_open"))
        assertTrue(views.views.none { it is ImageView })
        assertEquals("已关闭", main.binding.mainFloatButtonStateTextView.text)
        assertEquals(R.drawable.main_float_state_uncheck_icon, shadowOf(main.binding.floatStateImageView.drawable).createdFromResId)
        assertFalse(page0(main).binding.floatStateCheck.isChecked)
    }

    @Test
    fun missingPermissionsOpenTheirPagesAndKeepTheSwitchOff() {
        // With no overlay grant, the tap must open the overlay page and keep everything off.
        ShadowSettings.setCanDrawOverlays(false)
        val controller = start()
        val fragment = page0(controller.get())
        fragment.binding.floatStateGroup.performClick()
        idle()
        assertFalse(fragment.binding.floatStateCheck.isChecked)
        assertEquals(0, DataShare.getValue("state_float_open"))
        // nextStartedActivity removes the intent it returns, so the final check sees only the
        // later start.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(controller.get()).nextStartedActivity.action)

        ShadowSettings.setCanDrawOverlays(true)
        // The app's other accessibility service does not host the ball.
        Settings.Secure.putInt(controller.get().contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(controller.get().contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            controller.get().packageName + "/" + AccessibilitySampleService::class.java.name)
        // With only the other service enabled, the tap leaves the switch off and opens the
        // accessibility settings.
        fragment.binding.floatStateGroup.performClick()
        idle()
        assertFalse(fragment.binding.floatStateCheck.isChecked)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
    }
}
