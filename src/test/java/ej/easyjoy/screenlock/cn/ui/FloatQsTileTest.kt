/*
 * Checks the quick settings tile LockerQsService. A tap toggles "state_float_open" and the tile
 * state only when overlay permission, the enabled accessibility service and the two check flags
 * are all set. Until then, a tap opens MainActivity and the tile stays off. The tile's host binder
 * is replaced by a proxy that records the PendingIntent. Finally, the main page's switch and title
 * follow the tile, and the tile follows the switch.
 */
package ej.easyjoy.screenlock.cn.ui

import android.app.PendingIntent
import android.provider.Settings
import android.service.quicksettings.IQSService
import android.service.quicksettings.Tile
import org.robolectric.RuntimeEnvironment
import ej.easyjoy.screenlock.cn.CustomAccessibilityService
import ej.easyjoy.screenlock.cn.MainActivity
import org.junit.Assert.assertEquals
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class FloatQsTileTest {
    @Test
    fun tapTogglesTheBallOnceThePermissionsAreComplete() {
        val context = RuntimeEnvironment.getApplication()
        val tile = Robolectric.buildService(LockerQsService::class.java).create().get()
        // The system's tile host, which receives the PendingIntent to start.
        var sent: PendingIntent? = null
        // The proxy answers every IQSService call with null. For startActivity it keeps args[1],
        // the PendingIntent the tile asks the host to start.
        ReflectionHelpers.setField(tile, "mService", Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IQSService::class.java)) { _, method, args ->
            if (method.name == "startActivity") sent = args[1] as PendingIntent
            null
        })

        // Incomplete: the tile stays off and the main screen opens.
        tile.onClick()
        assertEquals(0, DataShare.getValue("state_float_open"))
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        // savedIntent is the intent wrapped in the PendingIntent.
        assertEquals(MainActivity::class.java.name, shadowOf(sent!!).savedIntent.component!!.className)

        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putInt(context.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        // The enabled list names the service as package/class.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            context.packageName + "/" + CustomAccessibilityService::class.java.name)
        DataShare.putValue("lock_app_check", 1)
        DataShare.putValue("background_run_check", 1)
        // With everything set, the first tap turns the ball on and the next turns it off.
        tile.onClick()
        assertEquals(1, DataShare.getValue("state_float_open"))
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        tile.onClick()
        assertEquals(0, DataShare.getValue("state_float_open"))
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)

        // The main page's switch and title bar and the tile follow each other.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page0 = main.supportFragmentManager.fragments.filterIsInstance<FloatHomeFragment>().first()
        // Built after the ball was turned off, so this tap turns it on while the page is alive.
        tile.onClick()
        // Runs posted work so the switch and the title text are updated before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page0.binding.floatStateCheck.isChecked)
        assertEquals("已开启", main.binding.mainFloatButtonStateTextView.text)
        // Unchecking the switch stores 0 and turns the tile off.
        page0.binding.floatStateCheck.isChecked = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, DataShare.getValue("state_float_open"))
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
    }
}
