/*
 * Drives the floating ball's menu panel inside a CustomAccessibilityService built by Robolectric,
 * and checks what the panel's buttons do. setUp grants overlay permission and stores the ball's on
 * flag before the service is built, then runs the main looper so work the service posted at start
 * is done. openPanel finds the ball among the views added through the service's window manager,
 * taps it and returns the panel's ImageView buttons. press clicks one button and advances the
 * looper. The assertions read the global actions, services and activities the shadowed service
 * recorded.
 */
package ej.easyjoy.screenlock.cn.ui

import android.accessibilityservice.AccessibilityService
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.ImageView
import com.google.gson.Gson
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.CustomAccessibilityService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * The buttons of the ball's menu panel, opened by a tap on the ball the service shows.
 */
@RunWith(RobolectricTestRunner::class)
class FloatButtonActionTest {
    private lateinit var service: CustomAccessibilityService

    @Before
    fun setUp() {
        ShadowSettings.setCanDrawOverlays(true)
        // Stored before the service is built, so the value is already in place when the service
        // starts.
        DataShare.putValue("state_float_open", 1)
        service = Robolectric.buildService(CustomAccessibilityService::class.java).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Every view added through the service's window manager, in add order. Both the ball and an
     * open FloatWindowView panel appear here.
     */
    private fun views() = (shadowOf(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl).views

    /** Taps the ball and answers the panel's buttons, in the saved order. */
    private fun openPanel(): List<ImageView> {
        // The first ImageView among the added windows is taken as the ball.
        val ball = views().filterIsInstance<ImageView>().first()
        val now = SystemClock.uptimeMillis()
        // A DOWN and an UP at the same time and point, with no move in between, make a plain tap
        // and not a drag or long press.
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // The !! fails the test at once if the tap did not open a panel holding the menu layout.
        val menu = views().filterIsInstance<FloatWindowView>().first().findViewById<CircleMenuLayout>(R.id.menuLayout)!!
        // Non-image children are dropped, so list index n is the nth button in the style 1 list
        // given in the test below.
        return (0 until menu.childCount).map { menu.getChildAt(it) }.filterIsInstance<ImageView>()
    }

    private fun press(button: ImageView) {
        button.performClick()
        // Runs tasks posted up to one second ahead, so delayed work such as closing the panel
        // finishes before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun panelButtonsRunTheirActionsAndClose() {
        // Style 1 defaults: main, screenshot, flashlight, lock, back, home, task, ad, volume, recording.
        press(openPanel()[4])
        // The panel closes after an action, so every later press reopens it through openPanel.
        assertTrue(views().none { it is FloatWindowView })
        press(openPanel()[5])
        press(openPanel()[3])
        DataShare.putValue("screenshot_hide_float_state", true)
        press(openPanel()[1])
        // Entries are in press order: index 4 back, 5 home, 3 lock, then 1 screenshot.
        assertEquals(
            listOf(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME,
                AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN, AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT),
            shadowOf(service).globalActionsPerformed
        )
        // The recording button starts the recorder's service as a float-button start.
        press(openPanel()[9])
        // nextStartedService takes the oldest started service intent that has not been read yet.
        val recording = shadowOf(service).nextStartedService
        assertEquals(IntentExtras.ACTION_SCREEN_RECORDING_INIT, recording.action)
        assertTrue(recording.getBooleanExtra("is_float_button", false))
    }

    @Test
    fun userAppOnTheBallStartsItsPackage() {
        val notes = ComponentName("com.example.notes", "com.example.notes.MainActivity")
        val pm = shadowOf(service.packageManager)
        // A package with an icon, a main activity and a launcher filter, so the app counts as a
        // launchable user app.
        pm.installPackage(PackageInfo().apply {
            packageName = notes.packageName
            applicationInfo = ApplicationInfo().apply { packageName = notes.packageName; icon = android.R.drawable.sym_def_app_icon }
        })
        pm.addActivityIfNotPresent(notes)
        pm.addIntentFilterForActivity(notes, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The slot chooser's user apps; the third slot of the ball gets the app.
        val app = PackageUtils.getInstallApps(service, false).single()
        // The default style 1 list is saved back as JSON with index 2 replaced, so the reopened
        // panel shows the app in its third slot.
        val buttons = FloatButtonUtils.getFloatButtons_1(service)
        buttons[2] = app
        DataShare.putValue("float_button_5_model_key", Gson().toJson(buttons))
        press(openPanel()[2])
        assertEquals(notes, shadowOf(service).nextStartedActivity.component)
    }

    @Test
    fun onTheLockScreenOnlyLockEnabledButtonsReact() {
        // With the keyguard locked, back at index 4 records nothing, and only lock at index 3 adds
        // an action.
        shadowOf(service.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        press(openPanel()[4])
        press(openPanel()[3])
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).globalActionsPerformed)
    }
}
