/*
 * Checks the permission dialogs shown from MainActivity: the sensitive-permission notice, the
 * storage tips check and the two-button PermissionTipsFragment. Each dialog is added under a fixed
 * tag by a static helper or by show(). The tests find it by that tag and expect it gone after its
 * button is clicked. Callbacks record into a list or a counter, which shows which path ran and in
 * what order. openMain builds a fresh MainActivity before each test.
 */
package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import ej.easyjoy.screenlock.cn.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionDialogsTest {
    private lateinit var main: MainActivity

    @Before
    fun openMain() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Dialog shows, dismissals and button callbacks can be posted to the main looper, so each step
     * idles before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun sensitivePermissionNoticeAsksForPicturesOncePerDayAndGoesOn() {
        val calls = mutableListOf<String>()
        val request = object : SensitivePermissionsDialogFragment.OnPermissionRequest {
            override fun onConfirm() { calls.add("confirm") }
            override fun onRequest() { calls.add("request") }
        }
        // First call: the notice shows, and confirming it requests READ_MEDIA_IMAGES. It then
        // calls onRequest rather than onConfirm, and dismisses itself.
        SensitivePermissionsDialogFragment.showSensitivePermissionDialog(main, request)
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("sensitive_permissions") as SensitivePermissionsDialogFragment
        dialog.binding.confirmButton.performClick()
        idle()
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), shadowOf(main).lastRequestedPermission.requestedPermissions)
        assertEquals(listOf("request"), calls)
        assertNull(main.supportFragmentManager.findFragmentByTag("sensitive_permissions"))

        // The second call shows no dialog and calls onConfirm directly, so calls becomes
        // ["request", "confirm"].
        SensitivePermissionsDialogFragment.showSensitivePermissionDialog(main, request)
        idle()
        assertEquals(listOf("request", "confirm"), calls)
        assertNull(main.supportFragmentManager.findFragmentByTag("sensitive_permissions"))
    }

    @Test
    fun headImageStorageCheckAsksForWhatTheSystemHasThenGoesOn() {
        var confirmed = 0
        val confirm = object : SensitivePermissionsTipsDialogFragment.OnPermissionConfirm {
            override fun onConfirm() { confirmed++ }
        }
        // WRITE_EXTERNAL_STORAGE is passed in, yet the request sent is READ_MEDIA_IMAGES, so the
        // helper turns the listed permission into the one the running SDK level uses.
        SensitivePermissionsTipsDialogFragment.checkPermissions(main, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), confirm)
        idle()
        val tips = main.supportFragmentManager.findFragmentByTag("sensitive_permissions_tips") as SensitivePermissionsTipsDialogFragment
        tips.binding.confirmButton.performClick()
        idle()
        val asked = shadowOf(main).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), asked.requestedPermissions)
        assertEquals(0, confirmed)
        // The shadow grants the permission and the result is delivered by hand, as the system
        // would reply. Only then does onConfirm run, which moves confirmed from 0 to 1 and
        // dismisses the tips.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(1, confirmed)
        assertNull(main.supportFragmentManager.findFragmentByTag("sensitive_permissions_tips"))

        // Granted already: no dialog, the job goes on at once.
        SensitivePermissionsTipsDialogFragment.checkPermissions(main, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), confirm)
        idle()
        // The second check finds the permission granted, so confirmed goes from 1 to 2 with no
        // dialog added.
        assertEquals(2, confirmed)
        assertNull(main.supportFragmentManager.findFragmentByTag("sensitive_permissions_tips"))
    }

    @Test
    fun twoButtonTipsShowDefaultOrGivenMessageAndReportTheButton() {
        val clicks = mutableListOf<Boolean>()
        // With no setMessage call the default text shows and messageView1 stays visible.
        // setMessage replaces that text and hides messageView1.
        val tips = PermissionTipsFragment()
        tips.setOnDialogButtonClickListener(object : PermissionTipsFragment.OnDialogButtonClickListener {
            override fun onClick(isCancel: Boolean) { clicks.add(isCancel) }
        })
        tips.show(main.supportFragmentManager, "permission_tips")
        idle()
        assertEquals("您还没有完成必需权限的设置，悬浮球功能将无法使用，请您立即设置。", tips.binding.messageView.text.toString())
        assertEquals(View.VISIBLE, tips.binding.messageView1.visibility)
        tips.binding.confirmButton.performClick()
        idle()
        // Confirm dismisses the first dialog, which frees the same tag for the second show.
        assertNull(main.supportFragmentManager.findFragmentByTag("permission_tips"))

        val admin = PermissionTipsFragment()
        admin.setMessage("请激活设备管理权限")
        admin.setOnDialogButtonClickListener(object : PermissionTipsFragment.OnDialogButtonClickListener {
            override fun onClick(isCancel: Boolean) { clicks.add(isCancel) }
        })
        admin.show(main.supportFragmentManager, "permission_tips")
        idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("permission_tips"))
        assertEquals("请激活设备管理权限", admin.binding.messageView.text.toString())
        assertEquals(View.GONE, admin.binding.messageView1.visibility)
        admin.binding.cancelButton.performClick()
        idle()
        // Confirm reports isCancel false and cancel reports true, recorded in click order.
        assertEquals(listOf(false, true), clicks)
    }
}
