/*
 * Robolectric tests of the float ball hosted by CustomAccessibilityService. setUp grants overlay
 * drawing, turns on the ball and state_float_vertical_open (which these tests treat as edge
 * snapping), and starts the service. The tests dispatch synthetic touches straight to the ball and
 * send the service's broadcasts. They then read back the recorded global actions, the ball's
 * LayoutParams and the window's view list, and timed behaviour is advanced with idleFor.
 */
package ej.easyjoy.screenlock.cn

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.FloatWindowView
import ej.easyjoy.screenlock.cn.ui.ShortCutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * The float ball as the accessibility service hosts it: shown at start, tap, long press, drag and
 * the service's broadcast contract.
 */
@RunWith(RobolectricTestRunner::class)
class FloatServiceTest {
    /**
     * Rebuilt in setUp, so each test gets its own started service.
     */
    private lateinit var service: CustomAccessibilityService

    @Before
    fun setUp() {
        ShadowSettings.setCanDrawOverlays(true)
        DataShare.putValue("state_float_open", 1)
        DataShare.putValue("state_float_vertical_open", 1)
        // startCommand calls onStartCommand with flags 0 and start id 1, and the ball is expected
        // to be showing after it.
        service = Robolectric.buildService(CustomAccessibilityService::class.java).create().startCommand(0, 1).get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun windowViews(): List<View> =
        (shadowOf(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl).views

    private fun ball(): ImageView? = windowViews().filterIsInstance<ImageView>().firstOrNull()

    /**
     * Dispatches a single-pointer event straight to the view, so no window hit-testing is
     * involved; x and y are passed as given.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // The down time and event time are both now, so a long press depends on looper time
        // advanced with idleFor.
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        event.setLocation(x, y)
        view.dispatchTouchEvent(event)
    }

    /**
     * The global actions the service has performed, in call order, as recorded by its shadow.
     */
    private fun actions() = shadowOf(service).globalActionsPerformed

    @Test
    fun ballShowsTapTogglesMenuAndLongPressGoesHome() {
        val ball = ball()!!
        val params = ball.layoutParams as WindowManager.LayoutParams
        // A down and an up at the same point with no move count as a tap, and the first tap adds a
        // FloatWindowView menu.
        touch(ball, MotionEvent.ACTION_DOWN, params.x.toFloat(), params.y.toFloat())
        touch(ball, MotionEvent.ACTION_UP, params.x.toFloat(), params.y.toFloat())
        idle()
        assertNotNull(windowViews().filterIsInstance<FloatWindowView>().firstOrNull())

        // A second tap removes the menu, so tapping toggles it.
        touch(ball, MotionEvent.ACTION_DOWN, params.x.toFloat(), params.y.toFloat())
        touch(ball, MotionEvent.ACTION_UP, params.x.toFloat(), params.y.toFloat())
        idle()
        assertNull(windowViews().filterIsInstance<FloatWindowView>().firstOrNull())

        // The long-press action defaults to home.
        touch(ball, MotionEvent.ACTION_DOWN, params.x.toFloat(), params.y.toFloat())
        // Only a down is sent, so no up cancels the press while the 600 ms pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(actions().contains(AccessibilityService.GLOBAL_ACTION_HOME))
    }

    @Test
    fun dragReleaseSnapsToTheNearerEdgeOnlyWithSnapOn() {
        val ball = ball()!!
        val params = ball.layoutParams as WindowManager.LayoutParams
        touch(ball, MotionEvent.ACTION_DOWN, params.x.toFloat(), params.y.toFloat())
        // The drop at x=100 is left of the middle of Robolectric's default 320 px wide screen, so
        // snapping must move the ball to the left edge, x=0.
        touch(ball, MotionEvent.ACTION_MOVE, 100f, 200f)
        touch(ball, MotionEvent.ACTION_UP, 100f, 200f)
        // A second of looper time lets the release handling, including any animated move, finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0, (ball.layoutParams as WindowManager.LayoutParams).x)

        // The service is not restarted, so the new flag must be read at the next release.
        DataShare.putValue("state_float_vertical_open", 0)
        touch(ball, MotionEvent.ACTION_DOWN, 0f, 200f)
        // 150 is still left of the middle and would snap to 0, so x>0 shows the ball stayed where
        // it was dropped.
        touch(ball, MotionEvent.ACTION_MOVE, 150f, 200f)
        touch(ball, MotionEvent.ACTION_UP, 150f, 200f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue((ball.layoutParams as WindowManager.LayoutParams).x > 0)
    }

    @Test
    fun idleBallMidScreenWithoutSnapStillOpensTheMenuOnTap() {
        DataShare.putValue("state_float_vertical_open", 0)
        DataShare.putValue("state_float_hide_open", 1)
        val ball = ball()!!
        val params = ball.layoutParams as WindowManager.LayoutParams
        touch(ball, MotionEvent.ACTION_DOWN, params.x.toFloat(), params.y.toFloat())
        touch(ball, MotionEvent.ACTION_MOVE, 150f, 200f)
        touch(ball, MotionEvent.ACTION_UP, 150f, 200f)
        // Four seconds pass with the ball untouched, so the tap below comes after the ball's idle
        // period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val x = (ball.layoutParams as WindowManager.LayoutParams).x.toFloat()
        touch(ball, MotionEvent.ACTION_DOWN, x, 200f)
        touch(ball, MotionEvent.ACTION_UP, x, 200f)
        idle()
        assertNotNull(windowViews().filterIsInstance<FloatWindowView>().firstOrNull())
    }

    @Test
    fun broadcastsDriveTheBallAndTheGlobalActions() {
        // Back, task and lock map one-to-one, in the order they are sent, to the global actions
        // below.
        for (action in listOf("action_float_window_back", "action_float_window_task", "action_float_window_lock")) {
            service.sendBroadcast(Intent(action))
        }
        // Broadcasts are delivered on the main looper, so idle runs the receivers before the list
        // is read.
        idle()
        assertEquals(
            listOf(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_RECENTS,
                AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), actions()
        )

        // The theme is stored before the broadcast so the service finds it when it reloads the
        // ball image.
        DataShare.putValue("float_button_theme", 2)
        service.sendBroadcast(Intent("action_float_theme_change"))
        idle()
        assertEquals(R.drawable.float_button_center_3_1, shadowOf(ball()!!.drawable).createdFromResId)

        // Close removes the ball from the window list, and open adds it back.
        service.sendBroadcast(Intent("action_float_window_close"))
        idle()
        assertNull(ball())
        service.sendBroadcast(Intent("action_float_window_open"))
        idle()
        assertNotNull(ball())
    }

    @Test
    fun desktopShortcutLocksTheScreen() {
        // Starting ShortCutActivity while the service is running must lock the screen through the
        // service, exactly once.
        Robolectric.buildActivity(ShortCutActivity::class.java).setup()
        idle()
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), actions())
    }

    @Test
    fun closedFloatIsNotShownAndTheOverlayGuideOpensItsPage() {
        DataShare.putValue("state_float_open", 0)
        // A second service starts with the ball off, while the setUp service's ball is already
        // showing.
        val other = Robolectric.buildService(CustomAccessibilityService::class.java).create().startCommand(0, 1).get()
        idle()
        val otherViews = (shadowOf(other.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl).views
        // The setUp ball is excluded by identity, since it may appear in this list as well.
        assertTrue(otherViews.none { it is ImageView && it !== ball() })

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Called directly on the activity, this is expected to open the overlay permission page.
        CustomAccessibilityService.checkPermissionFloatShow(activity, false)
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivity.action)
    }
}
