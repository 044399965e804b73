/*
 * Exercises ScreenRecordingService through the intents it receives. These are INIT from the main
 * page or the float button, START with a consent result, pause and resume from the main page and
 * the notification, STOP from the floating controller, and the shake-to-stop sensor. The tests
 * read the service's static recordState and mixFileState and the EasyFloat windows it opens,
 * tagged recording_controller, recording_camera, vip_tips and recording_permissions. After each
 * test the static state is reset and these floats are dismissed, because both outlive one service
 * instance.
 */
package ej.easyjoy.screenlock.cn.ui

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lzf.easyfloat.EasyFloat
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.LogoActivity
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.ui.RecordingTestSupport.projectionData
import ej.easyjoy.screenlock.cn.ui.RecordingTestSupport.waitFor
import org.junit.After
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import android.media.MediaFormat
import android.hardware.Sensor
import android.hardware.SensorManager
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenRecordingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() {
        ScreenRecordingService.recordState = ScreenRecordingService.RecordState.IDLE
        listOf("recording_controller", "recording_camera", "vip_tips", "recording_permissions").forEach { EasyFloat.dismiss(it) }
    }

    /**
     * Given a running controller, swaps in the new intent, so later commands reach the same
     * service object and its recorder. Without one it builds and creates a new service. Every call
     * passes flags 0 and start id 1.
     */
    private fun deliver(intent: Intent, controller: ServiceController<ScreenRecordingService>? = null): ServiceController<ScreenRecordingService> {
        val c = controller?.withIntent(intent) ?: Robolectric.buildService(ScreenRecordingService::class.java, intent).create()
        c.startCommand(0, 1)
        return c
    }

    /**
     * A START intent in the shape ScreenRecordingActivity sends: the consent Intent under
     * media_data and RESULT_OK under media_code.
     */
    private fun startIntent() = Intent(app, ScreenRecordingService::class.java)
        .setAction(IntentExtras.ACTION_SCREEN_RECORDING_START)
        .putExtra("media_data", projectionData()).putExtra("media_code", Activity.RESULT_OK)

    @Test
    fun startFromMainPageOpensTheRecordingScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tap must ask the service for INIT. Robolectric only records startService, so the
        // intent is then delivered by hand.
        main.binding.recordingStateGroup.performClick()
        val init = shadowOf(app).nextStartedService
        assertEquals(IntentExtras.ACTION_SCREEN_RECORDING_INIT, init.action)
        deliver(init)
        // ScreenRecordingActivity is opened after queued work runs, so the test polls instead of
        // reading it at once.
        val started = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ScreenRecordingActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun floatButtonStartExplainsMissingPermissionsOverOtherApps() {
        // Notifications are turned off, so INIT from the float button has a missing permission to
        // explain.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        deliver(Intent(app, ScreenRecordingService::class.java).setAction(IntentExtras.ACTION_SCREEN_RECORDING_INIT).putExtra("is_float_button", true))
        val float = waitFor { EasyFloat.getFloatView("recording_permissions") }
        // Nothing is launched while the explanation float is up. Closing it is what opens
        // ScreenRecordingActivity.
        assertNull(shadowOf(app).nextStartedActivity)
        float.findViewById<android.view.View>(R.id.close_button)!!.performClick()
        assertEquals(ScreenRecordingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(!EasyFloat.isShow("recording_permissions"))
    }

    @Test
    fun vipSettingWithoutVipShowsTheVipNotice() {
        // The test expects a 60 fps setting to be a VIP-only choice, so INIT must show the VIP
        // notice instead of the recording screen.
        DataShare.putValue(IntentExtras.SCREEN_RECORDING_FPS_KEY, 60)
        deliver(Intent(app, ScreenRecordingService::class.java).setAction(IntentExtras.ACTION_SCREEN_RECORDING_INIT))
        val float = waitFor { EasyFloat.getFloatView("vip_tips") }
        // The notice text is matched exactly, so a wording change in the app must be made here
        // too.
        assertEquals("您需要开通会员才能使用这项权益。", float.findViewById<TextView>(R.id.message_view)!!.text)
        assertNull(shadowOf(app).nextStartedActivity)
        float.findViewById<TextView>(R.id.confirm_button)!!.performClick()
        // Confirming the notice leads to LogoActivity.
        assertEquals(LogoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun vipSettingChosenAfterTheStartWasAskedForGetsNoRecording() {
        // INIT runs while the setting is still allowed, so the recording screen opens. The VIP
        // setting is stored only afterwards, between the start request and START.
        val service = deliver(Intent(app, ScreenRecordingService::class.java).setAction(IntentExtras.ACTION_SCREEN_RECORDING_INIT))
        assertEquals(ScreenRecordingActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }.component!!.className)
        DataShare.putValue(IntentExtras.SCREEN_RECORDING_FPS_KEY, 60)
        // START goes to the same service, which must check the setting again, show the notice,
        // stay IDLE and stop itself.
        deliver(startIntent(), service)
        assertNotNull(EasyFloat.getFloatView("vip_tips"))
        assertEquals(ScreenRecordingService.RecordState.IDLE, ScreenRecordingService.recordState)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun timerShowsZeroAtTheStartAndCountsSeconds() {
        deliver(startIntent())
        // The controller float must exist as soon as START returns, so its time view is read
        // without waiting.
        val time = EasyFloat.getFloatView("recording_controller")!!.findViewById<TextView>(R.id.recording_time_view)!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("00:00:00", time.text)
        // A little over three seconds: each tick's own work moves the test clock on a few milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals("00:00:03", time.text)
    }

    @Test
    fun shakeStopsTheRecordingOnlyWithTheShakeSwitchOn() {
        val sensors = app.getSystemService(SensorManager::class.java)
        // An accelerometer is registered with the shadow SensorManager so the service has one to
        // listen to.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        // 25 on x plus 9.8 on z gives a magnitude of about 26.8 (square root of 625 + 96.04), well
        // above the 9.8 of a phone at rest.
        val shake = SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(25f, 0f, 9.8f)).build()
        val service = deliver(startIntent())
        // With the shake switch still off, this event must leave recording running.
        shadowOf(sensors).sendSensorEventToListeners(shake)
        assertEquals(ScreenRecordingService.RecordState.RECORDING, ScreenRecordingService.recordState)

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("isRecordingService", true)).setup().get()
        (main.mFragments!![1] as RecordingHomeFragment).binding.recordingShakeEndCheck.performClick()
        shadowOf(sensors).sendSensorEventToListeners(shake)
        // The same event now sets recordState to IDLE at once. The service stops itself later, so
        // that is polled.
        assertEquals(ScreenRecordingService.RecordState.IDLE, ScreenRecordingService.recordState)
        waitFor { if (shadowOf(service.get()).isStoppedBySelf) true else null }
        // Every sensor listener must be unregistered once the service has stopped.
        assertTrue(shadowOf(sensors).listeners.isEmpty())
    }

    @Test
    fun recordingPausesResumesAndStopsFromMainControllerAndNotification() {
        val service = deliver(startIntent())
        assertEquals(ScreenRecordingService.RecordState.RECORDING, ScreenRecordingService.recordState)
        assertNotNull(shadowOf(service.get()).lastForegroundNotification)
        // mMediaRecorder may be set only after startCommand returns, so it is awaited if still
        // null. The recorder is then awaited until it is actually recording.
        val recorder = shadowOf(service.get().mMediaRecorder ?: waitFor { service.get().mMediaRecorder })
        waitFor { if (recorder.state == ShadowMediaRecorder.STATE_RECORDING) true else null }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A newly built MainActivity must show the stop button and the recording text from the
        // static state alone.
        assertEquals(android.view.View.VISIBLE, main.binding.recordingStopButton.visibility)
        assertEquals("正在录屏", main.binding.mainRecordingStateTextView.text)
        // Two seconds of looper time let both timers tick, and the main page's time must then
        // match the controller float's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val controllerTime = EasyFloat.getFloatView("recording_controller")!!.findViewById<TextView>(R.id.recording_time_view)!!
        assertEquals(controllerTime.text, main.binding.mainRecordingTimeTextView.text)
        // The pause button sends a service intent, which is delivered by hand to the same service.
        main.binding.recordingPlayPauseButton.performClick()
        deliver(shadowOf(app).nextStartedService, service)
        assertEquals(ScreenRecordingService.RecordState.PAUSE, ScreenRecordingService.recordState)
        // Labels update through the main looper, so it is idled before they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("继续", main.binding.recordingPlayPauseTextView.text)
        assertEquals("录屏已暂停", main.binding.mainRecordingStateTextView.text)

        // The first action of the newest notification is expected to be resume. The intent saved
        // in its PendingIntent is delivered to the service.
        val resume = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().actions[0]
        deliver(shadowOf(resume.actionIntent).savedIntent, service)
        assertEquals(ScreenRecordingService.RecordState.RECORDING, ScreenRecordingService.recordState)

        // Stop sets recordState to IDLE at once. The preview then opens with the service's file
        // name, the service stops itself, and the recorder is released.
        EasyFloat.getFloatView("recording_controller")!!.findViewById<android.view.View>(R.id.recording_stop_button)!!.performClick()
        assertEquals(ScreenRecordingService.RecordState.IDLE, ScreenRecordingService.recordState)
        val preview = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(ScreenRecordingPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(service.get().mFileName, preview.getStringExtra("screen_recording_file_name_key"))
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the main page must be back to its idle look with the start button shown.
        assertEquals(android.view.View.VISIBLE, main.binding.recordingStartButton.visibility)
        assertEquals("未在录屏", main.binding.mainRecordingStateTextView.text)
    }

    @Test
    fun cameraBubbleFollowsTheSettingAndTheControllerButton() {
        DataShare.putValue(IntentExtras.SCREEN_RECORDING_CAMERA_PREVIEW_SETTINGS_KEY, app.resources.getIntArray(R.array.recording_camera_value)[1])
        deliver(startIntent())
        val bubble = waitFor { EasyFloat.getFloatView("recording_camera") } as android.view.ViewGroup
        assertTrue(bubble.getChildAt(0) is RecordingCameraPreview)
        EasyFloat.getFloatView("recording_controller")!!.findViewById<android.view.View>(R.id.recording_font_preview_state_button)!!.performClick()
        assertTrue(!EasyFloat.isShow("recording_camera"))
    }

    @Test
    fun stopMixesCapturedAudioInOrderAndReportsTheFailedStage() {
        // The phone's AAC encoder takes 8 KB input buffers (KEY_MAX_INPUT_SIZE); it passes the bytes through.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
        // Events are recorded as state and progress. The listener is registered statically, so it
        // is removed at the end.
        val events = mutableListOf<String>()
        ScreenRecordingService.addOnMixFileListener(object : ScreenRecordingService.OnMixFileListener {
            override fun onLoadingMixFile(mixFileState: ScreenRecordingService.MixFileState, progress: Int) {
                events.add("$mixFileState $progress")
                // At progress 20 the temp folder holds the captured PCM. The extractor track is
                // registered under the same name ending in .aac, the path the mixing is expected
                // to read back.
                if (progress == 20) {
                    // The encoded audio is read back by the muxer: its track, as a real AAC file would hold.
                    val pcm = File(ScreenRecordingController.getInstance().getScreenRecordingTempDir(app)).listFiles()!!.first { it.name.endsWith(".pcm") }
                    ShadowMediaExtractor.addTrack(DataSource.toDataSource(pcm.path.replace(".pcm", ".aac")),
                        MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2), ByteArray(64))
                }
            }
        })
        // Runs one whole recording. It sends START, adds the audio path, gives the video file a
        // 320x640 AVC track of one second with 1024-byte samples, then sends STOP to the same
        // service and waits for it to stop itself.
        fun recordWithAudio(audio: File): ScreenRecordingService {
            val controller = deliver(startIntent())
            val service = controller.get()
            // START fills mAudioFiles, possibly later, so the list is awaited before the path is
            // added.
            waitFor { service.mAudioFiles }!!.add(audio.path)
            val videoFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 640)
            videoFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1024)
            // KEY_DURATION is in microseconds, so 1000000 is one second.
            videoFormat.setLong(MediaFormat.KEY_DURATION, 1000000L)
            File(service.mFileName!!).writeBytes(ByteArray(64))
            // The video file gets content and a matching extractor track, so mixing has a video
            // source to read.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(service.mFileName!!), videoFormat, ByteArray(64))
            deliver(Intent(app, ScreenRecordingService::class.java).setAction(IntentExtras.ACTION_SCREEN_RECORDING_STOP), controller)
            waitFor { if (shadowOf(service).isStoppedBySelf) true else null }
            return service
        }
        // Each byte is its index cut to 8 bits, repeating every 256, so the data varies through
        // the file.
        val pcm = File(app.cacheDir, "captured.pcm").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val service = recordWithAudio(pcm)
        // A good mix reports MIXING at 0, 20, 40 and 80, then COMPLETE at 100. The video file
        // stays, the source PCM is deleted and mixFileState returns to IDLE.
        assertEquals(listOf("MIXING 0", "MIXING 20", "MIXING 40", "MIXING 80", "COMPLETE 100"), events)
        assertTrue(File(service.mFileName!!).exists())
        assertTrue(!pcm.exists())
        assertEquals(ScreenRecordingService.MixFileState.IDLE, ScreenRecordingService.mixFileState)

        events.clear()
        // A path that does not exist makes mixing fail after its first step, so the only events
        // are MIXING 0 and then FAILED 100.
        recordWithAudio(File(app.cacheDir, "missing.pcm"))
        assertEquals(listOf("MIXING 0", "FAILED 100"), events)
        ScreenRecordingService.removeOnMixFileListener()
    }
}
