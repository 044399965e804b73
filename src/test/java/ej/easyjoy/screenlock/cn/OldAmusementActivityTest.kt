/*
 * Checks that two entry points reach the amusement screen. The first is the main screen's ad
 * button, once the sensitive-permission notice is confirmed. The second is the ad entry in the
 * accessibility service's floating-ball menu. The first test then builds the opened activity from
 * the captured intent and moves its pager with the intent extra, the right button and the first
 * title tab. The second test grants the overlay and stores the float state before it starts the
 * service. It then finds the ball and menu windows through the shadow window manager.
 */
package ej.easyjoy.screenlock.cn

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.ui.CircleMenuLayout
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.FloatWindowView
import ej.easyjoy.screenlock.cn.amusement.AmusementActivity
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class OldAmusementActivityTest {
    @Test
    fun adButtonOpensTheAmusementPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.mainAdButton.performClick()
        // Idling runs the queued fragment transaction, so the notice is in the fragment list
        // before its confirm button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.fragments.filterIsInstance<SensitivePermissionsDialogFragment>()
            .first().binding.confirmButton.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AmusementActivity::class.java.name, intent.component!!.className)

        // The "pager_index" extra of 2 is added before setup, so the activity opens on the third
        // page rather than the first.
        val page = Robolectric.buildActivity(AmusementActivity::class.java, intent.putExtra("pager_index", 2)).setup().get()
        val b = page.binding
        assertEquals(2, b.viewPager.currentItem)
        assertEquals(View.VISIBLE, b.titleDivider3.visibility)
        // From page 2 the right button moves one page on, to 3. The first title group then jumps
        // back to 0, which hides divider 3.
        b.rightButton.performClick()
        assertEquals(3, b.viewPager.currentItem)
        b.titleGroup1.performClick()
        assertEquals(0, b.viewPager.currentItem)
        assertEquals(View.INVISIBLE, b.titleDivider3.visibility)
        assertEquals(View.GONE, b.bannerContainer.visibility)
    }

    @Test
    fun floatBallAdButtonOpensTheAmusementPage() {
        AdManager.getInstance().initGMAdSdk(RuntimeEnvironment.getApplication(), "gm")
        // The overlay grant and a stored float state of 1 are set before the service is created,
        // so its start command finds both in place.
        ShadowSettings.setCanDrawOverlays(true)
        DataShare.putValue("state_float_open", 1)
        val service = Robolectric.buildService(CustomAccessibilityService::class.java).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        // This is a lambda, so each call reads the window manager's current view list; the menu
        // window only exists after the ball is tapped.
        val views = { (shadowOf(service.getSystemService(Context.WINDOW_SERVICE) as WindowManager) as ShadowWindowManagerImpl).views }
        val ball = views().filterIsInstance<ImageView>().first()
        val now = SystemClock.uptimeMillis()
        // Down and up come at the same time and point with no move between them, so the ball's own
        // touch handling sees a press rather than a drag.
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Counting the listed defaults from zero after keeping only the ImageView children, the ad
        // entry sits at index 7.
        val menu = views().filterIsInstance<FloatWindowView>().first().findViewById<CircleMenuLayout>(R.id.menuLayout)!!
        // Style 1 defaults: main, screenshot, flashlight, lock, back, home, task, ad, volume, recording.
        (0 until menu.childCount).map { menu.getChildAt(it) }.filterIsInstance<ImageView>()[7].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The service starts the activity itself, so the intent is read from the service's shadow
        // and not from an activity's.
        assertEquals(AmusementActivity::class.java.name, shadowOf(service).nextStartedActivity.component!!.className)
    }
}
