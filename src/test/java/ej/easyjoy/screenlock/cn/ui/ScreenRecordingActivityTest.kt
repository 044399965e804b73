/*
 * Tests the two ways out of ScreenRecordingActivity. Start goes through permission checks, then
 * the capture consent request with request code 1, then a countdown overlay tagged
 * recording_countdown. After that the recording service must be started with the consent result
 * code. Cancel stops the service and reopens MainActivity in recording mode. The countdown overlay
 * is dismissed after each test so a leftover float cannot affect the next one.
 */
package ej.easyjoy.screenlock.cn.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.lzf.easyfloat.EasyFloat
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.ui.RecordingTestSupport.projectionData
import ej.easyjoy.screenlock.cn.ui.RecordingTestSupport.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ScreenRecordingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        EasyFloat.dismiss("recording_countdown")
    }

    @Test
    fun permissionsThenConsentThenCountdownStartsTheRecording() {
        ShadowSettings.setCanDrawOverlays(true)
        // Stores the first value of the sound setting and grants RECORD_AUDIO, so the start click
        // is expected to go straight to the consent request.
        DataShare.putValue(IntentExtras.SCREEN_RECORDING_SOUND_KEY, app.resources.getIntArray(R.array.recording_sound_value)[0])
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(ScreenRecordingActivity::class.java).setup().get()
        // A finger can reach the start control.
        assertTrue(activity.binding.recordingStartButton.height > 0)
        activity.binding.recordingStartButton.performClick()
        val consent = shadowOf(activity).nextStartedActivityForResult
        // Request code 1 ties the consent result back to the start flow in receiveResult below.
        assertEquals(1, consent.requestCode)

        // A RESULT_OK reply carrying the projection extra must finish the activity at once. The
        // countdown runs as an overlay after that.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, projectionData())
        assertTrue(activity.isFinishing)
        val countdown = waitFor { EasyFloat.getFloatView("recording_countdown") }
        // The window manager shows the overlay window; Robolectric's window session does not say so.
        ReflectionHelpers.callInstanceMethod<Any>(countdown.rootView.parent, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        // The 3-2-1 animation plays once, then the recording starts.
        val start = waitFor { shadowOf(app).nextStartedService }
        assertEquals(IntentExtras.ACTION_SCREEN_RECORDING_START, start.action)
        // The consent result code must arrive under media_code. A missing extra would read as the
        // default 0 and fail this check.
        assertEquals(Activity.RESULT_OK, start.getIntExtra("media_code", 0))
        // The countdown overlay must be gone by the time the start intent has been sent.
        assertTrue(!EasyFloat.isShow("recording_countdown"))
    }

    @Test
    fun cancelStopsTheServiceAndGoesBackToTheMainScreen() {
        val activity = Robolectric.buildActivity(ScreenRecordingActivity::class.java).setup().get()
        activity.binding.recordingCancelButton.performClick()
        // Cancel must both stop ScreenRecordingService and start MainActivity with
        // isRecordingService set to true.
        assertEquals(ScreenRecordingService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("isRecordingService", false))
    }
}
