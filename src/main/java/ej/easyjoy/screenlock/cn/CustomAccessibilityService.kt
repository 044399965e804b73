package ej.easyjoy.screenlock.cn

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.accessibility.AccessibilityEvent
import androidx.fragment.app.FragmentActivity
import ej.easyjoy.screenlock.cn.permission.PermissionTipsDialogFragment

/**
 * Perm-branch placeholder: only the companion the permission guide pages call. The float
 * developer's full service replaces this file when the branches are merged.
 */
class CustomAccessibilityService : AccessibilityService() {
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    companion object {
        /** True while the user asked a guide page to set a permission automatically. */
        var isAutoSetting = false

        fun checkPermissionFloatShow(activity: FragmentActivity, auto: Boolean) {
            isAutoSetting = auto
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
        }

        fun checkPermissionNotification(activity: FragmentActivity, auto: Boolean) {
            isAutoSetting = auto
            activity.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))
        }

        fun checkPermissionLockApp(activity: FragmentActivity, auto: Boolean) = showTips(activity, auto, "lock_app_check")

        fun checkPermissionsHuweiBattery(activity: FragmentActivity, auto: Boolean) = showTips(activity, auto, "battery_setting_check")

        fun checkPermissionBackgroundEject(activity: FragmentActivity, auto: Boolean) = showTips(activity, auto, "background_eject_check")

        fun checkPermissionLockScreen(activity: FragmentActivity, auto: Boolean) = showTips(activity, auto, "lock_screen_check")

        fun checkPermissionAutoStart(activity: FragmentActivity, auto: Boolean) = showTips(activity, auto, "auto_start_check")

        fun checkPermissionBackgroundRun(activity: FragmentActivity, auto: Boolean) = showTips(activity, auto, "background_run_check")

        fun resetPermissionFlag(context: Context) {
            isAutoSetting = false
        }

        private fun showTips(activity: FragmentActivity, auto: Boolean, tag: String) {
            isAutoSetting = auto
            val dialog = PermissionTipsDialogFragment()
            dialog.setOnConfirmListener(object : PermissionTipsDialogFragment.OnConfirmListener {
                override fun onConfirm(tag: String) {}
            })
            dialog.show(activity.supportFragmentManager, tag)
        }
    }
}
