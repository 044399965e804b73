/*
 * Robolectric checks on the app's views. One test uses reflection to inflate every binding class
 * named by a file in the main databinding source folder, and it gathers all failures into one
 * list. The other test walks through MainActivity, user settings, sign-in, VIP, pay, a permission
 * page and the settings screen opened after a boot broadcast. On each screen it asserts that every
 * shown clickable view has a size, and the rule's helpers move it from one screen to the next.
 */
package ej.easyjoy.easylocker.cn.databinding

import android.content.Intent
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.SettingActivity
import ej.easyjoy.screenlock.cn.permission.HuaweiPermissionActivity
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsDialogFragment
import ej.easyjoy.screenlock.cn.ui.RecordingHomeFragment
import ej.easyjoy.screenlock.cn.user.PayActivity
import ej.easyjoy.screenlock.cn.user.UserServerRule
import ej.easyjoy.screenlock.cn.user.UserSettingsActivity
import ej.easyjoy.screenlock.cn.user.UserSignInActivity
import ej.easyjoy.screenlock.cn.user.UserVipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @get:Rule
    val rule = UserServerRule()

    /** Every binding class inflates its layout and finds each view it binds (bind() throws on a missing id). */
    @Test
    fun everyBindingInflatesItsLayout() {
        // The theme wrapper lets theme attributes in the layouts resolve the same way they do in
        // the app.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The path is relative to the working directory, so the test must run from the module
        // root; list() returns null if the folder is missing.
        val names = File("src/main/java/ej/easyjoy/easylocker/cn/databinding").list()!!.map { it.removeSuffix(".java") }
        // A floor on the count, so a wrong or emptied folder cannot pass with nothing checked.
        assertTrue(names.size >= 82)
        val failed = names.filter { name ->
            try {
                // Each binding has a static inflate(LayoutInflater); errors thrown inside it
                // arrive wrapped, so the print below prefers e.cause.
                val binding = Class.forName("ej.easyjoy.easylocker.cn.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                binding.root == null
            } catch (e: Exception) {
                System.err.println("$name: ${e.cause ?: e}")
                true
            }
        }
        // Comparing against an empty list makes the failure message name every failing binding at
        // once.
        assertEquals(emptyList<String>(), failed)
    }

    /** A shown view that the code set a click listener on has a width and a height, so a finger can reach it. */
    private fun assertClickableViewsShow(view: View) {
        // isShown also needs every ancestor to be visible and attached, so views inside hidden
        // parents are skipped.
        if (view.hasOnClickListeners() && view.isShown) {
            // Views without an id fall back to toString, since getResourceEntryName cannot look up
            // NO_ID.
            val name = if (view.id == View.NO_ID) view.toString() else view.resources.getResourceEntryName(view.id)
            assertTrue("$name is ${view.width}x${view.height}", view.width > 0 && view.height > 0)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) assertClickableViewsShow(view.getChildAt(i))
    }

    @Test
    fun startedScreensGiveEveryClickableViewASize() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("isRecordingService", true)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertClickableViewsShow(main.window.decorView)

        // The test expects the user button to raise a SensitivePermissionsDialogFragment, and only
        // that dialog's confirm button to start UserSettingsActivity.
        main.binding.mainUserButton.performClick()
        rule.dialog(main, SensitivePermissionsDialogFragment::class.java).binding.confirmButton.performClick()
        val centre = rule.start(main, UserSettingsActivity::class.java)
        rule.await { centre.binding.userNameView.text == "点击登录" }
        assertClickableViewsShow(centre.window.decorView)
        centre.binding.headGroup.performClick()
        assertClickableViewsShow(rule.start(centre, UserSignInActivity::class.java).window.decorView)

        // Signs in before subscribing; the password abc123 mixes letters and digits, which
        // StringUtils.isLetterDigit accepts.
        rule.signedIn("13800000040", "abc123")
        centre.binding.subscribeButton.performClick()
        val vip = rule.start(centre, UserVipActivity::class.java)
        rule.await { vip.binding.goodsRecyclerView.childCount == 1 }
        vip.binding.goodsRecyclerView.getChildAt(0).performClick()
        // Robolectric records started activities without launching them, so PayActivity is built
        // from the intent the VIP screen recorded.
        val pay = Robolectric.buildActivity(PayActivity::class.java, shadowOf(vip).nextStartedActivityForResult.intent).setup().get()
        assertClickableViewsShow(pay.window.decorView)

        ShadowBuild.setManufacturer("HUAWEI")
        centre.binding.settingsPermissionView.performClick()
        assertClickableViewsShow(rule.start(centre, HuaweiPermissionActivity::class.java).window.decorView)

        val app = RuntimeEnvironment.getApplication()
        // idle delivers the broadcast, and the activity the app then starts is built as
        // SettingActivity.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertClickableViewsShow(settings.window.decorView)
    }
}
