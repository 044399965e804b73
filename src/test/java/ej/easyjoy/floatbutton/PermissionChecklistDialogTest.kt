/*
 * Robolectric tests of PermissionDialogFragment shown over MainActivity. Permissions are granted
 * through shadows and DataShare flags, showChecklist puts up a non-cancelable dialog, and pausing
 * and resuming the activity makes the dialog read its rows again. The start button must become
 * clickable only once every shown row passes, and the lock-app guide must open from the dialog and
 * close again.
 */
package ej.easyjoy.floatbutton

import android.app.AppOpsManager
import android.net.ConnectivityManager
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.PermissionHelper
import ej.easyjoy.screenlock.cn.PermissionTipsDialogFragment
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.LockAppGuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionChecklistDialogTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Grants the overlay through ShadowSettings, and grants accessibility by enabling it and
     * listing the app's CustomAccessibilityService in the package/class format.
     */
    private fun grantOverlayAndAccessibility() {
        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 1)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            app.packageName + "/ej.easyjoy.screenlock.cn.CustomAccessibilityService")
    }

    /**
     * Idles after show so the fragment transaction has committed and the binding's views exist.
     */
    private fun showChecklist(controller: ActivityController<MainActivity>): PermissionDialogFragment {
        val dialog = PermissionDialogFragment()
        dialog.isCancelable = false
        dialog.show(controller.get().supportFragmentManager, "permission")
        idle()
        return dialog
    }

    @Test
    fun startIsEnabledOnceEveryRowPassesIncludingTheReportedLockApp() {
        grantOverlayAndAccessibility()
        // The network row is hidden, so being offline must not keep the start button off.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)!!).setActiveNetworkInfo(null)
        // Marks two rows as already confirmed, which leaves the lock-app row as the only one still
        // failing.
        DataShare.putValue("background_run_check", 1)
        DataShare.putValue("auto_start_check", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val checklist = showChecklist(controller)
        assertFalse(checklist.binding.startButton.isClickable)

        // The switch is expected to open a PermissionTipsDialogFragment as a child fragment tagged
        // lock_app_check.
        checklist.binding.lockAppSwitch.performClick()
        idle()
        val tips = checklist.childFragmentManager.findFragmentByTag("lock_app_check") as PermissionTipsDialogFragment
        // The confirm button stays gone until the settings page has been opened and the activity
        // has resumed.
        assertEquals(View.GONE, tips.binding.confirmButton.visibility)
        tips.binding.settingButton.performClick()
        assertEquals(LockAppGuideActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // Pausing and then resuming mimics coming back from the guide activity.
        controller.pause().resume()
        idle()
        assertEquals(View.VISIBLE, tips.binding.confirmButton.visibility)
        tips.binding.confirmButton.performClick()
        idle()
        // Confirming stores 1 under lock_app_check, the same name as the tips dialog's tag.
        assertEquals(1, DataShare.getValue("lock_app_check"))
        assertTrue(checklist.binding.startButton.isClickable)
    }

    @Test
    fun onMiuiTheStartWaitsForTheBackgroundStartOp() {
        // With this manufacturer set, the checklist is expected to show the state of op 10021 in
        // secondaryOpStatus.
        ShadowBuild.setManufacturer("Xiaomi")
        grantOverlayAndAccessibility()
        DataShare.putValue("background_run_check", 1)
        DataShare.putValue("auto_start_check", 1)
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java)!!)
        // Only op 10021 is denied for this uid; op 10020 keeps its default mode.
        appOps.setMode(10021, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        // Both PermissionHelper checks must agree for each op, so the dialog's outcome depends on
        // 10021 alone.
        assertTrue(PermissionHelper.checkOp(10020) && PermissionHelper.isOpAllowed(10020))
        assertFalse(PermissionHelper.checkOp(10021) || PermissionHelper.isOpAllowed(10021))

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val checklist = showChecklist(controller)
        // navigation_un marks a failing row and navigation a passing one, as the two colour checks
        // show.
        assertEquals(ContextCompat.getColor(app, R.color.navigation_un), (checklist.binding.secondaryOpStatus.background as ColorDrawable).color)
        assertFalse(checklist.binding.startButton.isClickable)

        appOps.setMode(10021, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The op change is read on resume, which is why the activity is paused and resumed before
        // the check.
        controller.pause().resume()
        idle()
        assertEquals(ContextCompat.getColor(app, R.color.navigation), (checklist.binding.secondaryOpStatus.background as ColorDrawable).color)
        assertTrue(checklist.binding.startButton.isClickable)
    }

    @Test
    fun lockAppGuideOpensFromTheChecklistAndCloses() {
        DataShare.putValue("first_lock_app_check", 1)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        showChecklist(controller).binding.lockAppButton.performClick()
        val intent = shadowOf(controller.get()).nextStartedActivity
        val guide = Robolectric.buildActivity(LockAppGuideActivity::class.java, intent).setup().get()
        // The image is 30 px narrower than the display, so Robolectric's default width of 320 px
        // gives 290.
        assertEquals(app.resources.displayMetrics.widthPixels - 30, guide.binding.imageView1.layoutParams.width)
        guide.binding.backView.performClick()
        assertTrue(guide.isFinishing)
    }
}
