/*
 * Checks the permission guide pages and the completeness check behind them.
 * PermissionCheckUtils.startPermissionActivity picks a guide activity from the Build manufacturer,
 * and openGuide builds whichever class it chose. Completeness combines system grants with
 * self-reported settings: this package's accessibility service enabled, overlays and
 * notifications, plus DataShare keys stored as 1 under a per-manufacturer list. The tests toggle
 * each input and expect completeness to drop. A self-reported key is stored only when the user
 * confirms in its tips dialog.
 */
package ej.easyjoy.screenlock.cn.permission

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import org.robolectric.RuntimeEnvironment
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionGuideTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Accessibility counts as on only with the global flag at 1 and this package's service listed
     * as package/class. Later, a list naming another app turns it off again.
     */
    private fun turnOnAccessibility() {
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            app.packageName + "/ej.easyjoy.screenlock.cn.CustomAccessibilityService")
    }

    /** Starts the guide as the user centre's permission row does and opens the page it picks. */
    private fun openGuide(maker: String): Activity {
        // The manufacturer is set before MainActivity is built, so the page picked by
        // startPermissionActivity sees it.
        ShadowBuild.setManufacturer(maker)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PermissionCheckUtils.startPermissionActivity(main)
        val intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun eachMakerGetsItsGuidePageWithCheckMarksAndTutorial() {
        turnOnAccessibility()
        ShadowSettings.setCanDrawOverlays(true)
        // Maps each manufacturer string to the guide class it must open; a maker with no page of
        // its own gets PermissionActivity.
        val pages = mapOf("HUAWEI" to HuaweiPermissionActivity::class.java, "Xiaomi" to XiaomiPermissionActivity::class.java,
            "samsung" to SamsungPermissionActivity::class.java, "vivo" to VivoPermissionActivity::class.java,
            "OPPO" to OppoPermissionActivity::class.java, "Google" to PermissionActivity::class.java)
        for ((maker, page) in pages) {
            val activity = openGuide(maker)
            assertEquals(page, activity.javaClass)
            // With every grant in place, the accessibility row shows its check mark and hides its
            // chooser.
            assertEquals(maker, View.VISIBLE, activity.findViewById<View>(R.id.permission_accessibility_check_view)!!.visibility)
            assertEquals(maker, View.GONE, activity.findViewById<View>(R.id.accessibility_setting_choose_view)!!.visibility)
            // Pages name the overlay row either permission_float_show or permission_other, so the
            // id that exists is used.
            val overlayCheck = activity.findViewById<View>(R.id.permission_float_show_check_view)
                ?: activity.findViewById<View>(R.id.permission_other_check_view)!!
            assertEquals(maker, View.VISIBLE, overlayCheck.visibility)
            // A self-reported setting the page never checks shows no check mark.
            if (maker == "HUAWEI") assertEquals(View.GONE, activity.findViewById<View>(R.id.permission_lock_app_check_view)!!.visibility)
            // The tutorial button opens PrivacyActivity and passes the page title as the "title"
            // extra.
            activity.findViewById<View>(R.id.tutorial_button)!!.performClick()
            val tutorial = shadowOf(activity).nextStartedActivity
            assertEquals(PrivacyActivity::class.java.name, tutorial.component!!.className)
            assertEquals("教程", tutorial.getStringExtra("title"))
        }
        // Without the grants the rows offer their setting buttons again.
        ShadowSettings.setCanDrawOverlays(false)
        shadowOf(app.getSystemService(NotificationManager::class.java)!!).setNotificationsEnabled(false)
        val xiaomi = openGuide("Xiaomi")
        // With overlays off the setting group shows again, and with notifications off the
        // notification check mark hides.
        assertEquals(View.VISIBLE, xiaomi.findViewById<View>(R.id.permission_other_setting_group)!!.visibility)
        assertEquals(View.GONE, xiaomi.findViewById<View>(R.id.permission_notification_check_view)!!.visibility)
        // The notification hand button opens the app notification settings screen.
        xiaomi.findViewById<View>(R.id.permission_notification_hand_button)!!.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(xiaomi).nextStartedActivity.action)
    }

    @Test
    fun setupIsCompleteOnlyWithTheGrantsAndEveryReportedSettingOfTheMaker() {
        turnOnAccessibility()
        ShadowSettings.setCanDrawOverlays(true)
        val reported = mapOf(
            "HUAWEI" to listOf("lock_app_check", "background_eject_check"),
            "Xiaomi" to listOf("auto_start_check", "background_run_check", "lock_app_check"),
            "samsung" to listOf("lock_app_check", "background_run_check"),
            "vivo" to listOf("lock_app_check", "background_run_check"),
            "realme" to listOf("lock_screen_check", "lock_app_check", "auto_start_check", "background_run_check"),
            "Google" to listOf("lock_app_check", "background_run_check"))
        for ((maker, checks) in reported) {
            ShadowBuild.setManufacturer(maker)
            // Every key is set to 1 and must give true. Each key is then dropped to 0 alone and
            // must give false, which shows every listed key is needed. Afterwards all keys go back
            // to 0 so nothing leaks into the next manufacturer.
            checks.forEach { DataShare.putValue(it, 1) }
            assertTrue(maker, PermissionCheckUtils.checkPermissionsComplete(app))
            for (check in checks) {
                DataShare.putValue(check, 0)
                assertFalse("$maker $check", PermissionCheckUtils.checkPermissionsComplete(app))
                DataShare.putValue(check, 1)
            }
            checks.forEach { DataShare.putValue(it, 0) }
        }
        ShadowBuild.setManufacturer("Google")
        listOf("lock_app_check", "background_run_check").forEach { DataShare.putValue(it, 1) }
        // PermissionActivity.getPermissionsComplete agrees with PermissionCheckUtils while the
        // fallback's two keys are set.
        assertTrue(PermissionActivity.getPermissionsComplete(app))
        // Each system grant is removed in turn and then restored: overlays, notifications, then
        // the accessibility list. Any one of them missing makes setup incomplete.
        ShadowSettings.setCanDrawOverlays(false)
        assertFalse(PermissionCheckUtils.checkPermissionsComplete(app))
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(NotificationManager::class.java)!!).setNotificationsEnabled(false)
        assertFalse(PermissionCheckUtils.checkPermissionsComplete(app))
        shadowOf(app.getSystemService(NotificationManager::class.java)!!).setNotificationsEnabled(true)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "other.app/.Service")
        assertFalse(PermissionCheckUtils.checkPermissionsComplete(app))
    }

    @Test
    fun selfReportedSettingOpensSettingsAndIsStoredOnConfirm() {
        val vivo = openGuide("vivo")
        // The hand button shows a tips dialog tagged with the DataShare key it will write.
        vivo.findViewById<View>(R.id.permission_background_run_hand_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tips = (vivo as VivoPermissionActivity).supportFragmentManager.findFragmentByTag("background_run_check") as PermissionTipsDialogFragment
        // The settings button opens this app's details page by its package: URI and leaves the
        // dialog open. Confirm then stores 1 and dismisses the dialog.
        tips.binding.settingButton.performClick()
        val settings = shadowOf(vivo).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        tips.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, DataShare.getValue("background_run_check"))
        assertTrue(vivo.supportFragmentManager.findFragmentByTag("background_run_check") == null)
        // A freshly opened guide reads the stored 1 and shows the background-run check mark.
        assertEquals(View.VISIBLE, openGuide("vivo").findViewById<View>(R.id.permission_background_run_check_view)!!.visibility)

        // The battery setting has no confirm; its settings button opens Settings and closes the tips.
        val huawei = openGuide("HUAWEI") as HuaweiPermissionActivity
        // The battery dialog hides its confirm button, so no key can be stored. Its settings
        // button opens general Settings and dismisses the dialog, and the stored value stays 0.
        huawei.binding.permissionBatteryHandButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val battery = huawei.supportFragmentManager.findFragmentByTag("battery_setting_check") as PermissionTipsDialogFragment
        assertEquals(View.GONE, battery.binding.confirmButton.visibility)
        battery.binding.settingButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(huawei).nextStartedActivity.action)
        assertTrue(huawei.supportFragmentManager.findFragmentByTag("battery_setting_check") == null)
        assertEquals(0, DataShare.getValue("battery_setting_check"))
    }
}
