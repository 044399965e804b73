/*
 * Drives the quick-settings recording tile from a tap to its state. A tap must launch MainActivity
 * through the tile host, and that activity must come up with recording mode checked and ask the
 * recording service to initialise. After that the tile's state must follow
 * ScreenRecordingService.recordState. The tile host is a reflection proxy, so the PendingIntent
 * given to startActivity can be captured and replayed as MainActivity's launch intent.
 */
package ej.easyjoy.screenlock.cn.ui

import android.app.PendingIntent
import android.content.Intent
import android.service.quicksettings.IQSService
import android.service.quicksettings.Tile
import ej.easyjoy.screenlock.cn.MainActivity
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
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RecordingQsServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun tapOpensMainWhichStartsRecordingAndTileFollowsTheState() {
        val tile = Robolectric.buildService(RecordingQsService::class.java).create().get()
        // The system's tile host, which receives the PendingIntent to start.
        var sent: PendingIntent? = null
        // Every IQSService call returns null, and only startActivity is watched. Its second
        // argument is taken as the PendingIntent, so onClick must go through that method, or sent
        // stays null and the !! below fails.
        ReflectionHelpers.setField(tile, "mService", Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IQSService::class.java)) { _, method, args ->
            if (method.name == "startActivity") sent = args[1] as PendingIntent
            null
        })
        tile.onClick()
        val intent = shadowOf(sent!!).savedIntent
        // The saved intent inside the PendingIntent is reused unchanged as MainActivity's launch
        // intent.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        ShadowSettings.setCanDrawOverlays(true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(main.binding.recordingModelButton.isChecked)
        assertEquals(IntentExtras.ACTION_SCREEN_RECORDING_INIT, shadowOf(app).nextStartedService.action)

        ScreenRecordingService.recordState = ScreenRecordingService.RecordState.RECORDING
        // The broadcast is limited to this package and only handled once the main looper is idled.
        // recordState is set before it, because the assertion expects the tile to show the value
        // set just before.
        app.sendBroadcast(Intent("action_qs_recording_tile_update_state").setPackage(app.packageName))
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        ScreenRecordingService.recordState = ScreenRecordingService.RecordState.IDLE
        // No broadcast this time: onStartListening alone must bring the tile back in line with
        // recordState and make it inactive again.
        tile.onStartListening()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
    }
}
