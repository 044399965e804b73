/*
 * Starts AccessibilitySampleService three times with the "KEYCODE" extras back, task and lock,
 * then calls onStartCommand with a null intent, as a restart would. The expected list starts with
 * HOME, recorded before the back key's action, then one action for each key in order. The
 * null-intent call adds nothing.
 */
package ej.easyjoy.screenlock.cn.ui

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FloatKeyServiceTest {
    @Test
    fun keyCodesPerformTheirGlobalActionsAndARestartWithoutIntentDoesNothing() {
        // One controller keeps the same service instance across every startCommand call.
        val controller = Robolectric.buildService(AccessibilitySampleService::class.java).create()
        for (key in listOf("back", "task", "lock")) {
            controller.withIntent(Intent(RuntimeEnvironment.getApplication(), AccessibilitySampleService::class.java)
                .putExtra("KEYCODE", key)).startCommand(0, 1)
        }
        // A null intent with startId 2: the check below shows it adds no action.
        controller.get().onStartCommand(null, 0, 2)
        assertEquals(
            listOf(AccessibilityService.GLOBAL_ACTION_HOME, AccessibilityService.GLOBAL_ACTION_BACK,
                AccessibilityService.GLOBAL_ACTION_RECENTS, AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
            shadowOf(controller.get()).globalActionsPerformed
        )
    }
}
