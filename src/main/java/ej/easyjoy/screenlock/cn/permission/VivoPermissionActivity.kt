/*
 * Shows the setup page of one device maker and keeps its rows in step with the current settings
 * each time it returns to the front. Clicks go to CustomAccessibilityService's check methods,
 * Tools.jumpToSettingPage, PermissionHelper's settings intent or the lock-app course dialog.
 * onResume combines live grants with the background-run and lock-app flags from DataShare, each
 * counted as set only when it holds 1. It then calls resetPermissionFlag, which onDestroy calls
 * too.
 */
package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.hjq.permissions.XXPermissions
import ej.easyjoy.easylocker.cn.databinding.ActivityVivoPermissionBinding
import ej.easyjoy.screenlock.cn.CustomAccessibilityService
import ej.easyjoy.screenlock.cn.PermissionHelper
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.PrivacyActivity
import ej.easyjoy.screenlock.cn.ui.Tools

/**
 * Vivo's guide page. The overlay switch sits with the app's other permissions, so the "other" row
 * opens them and shows the overlay state.
 */
class VivoPermissionActivity : BaseActivity() {
    lateinit var binding: ActivityVivoPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVivoPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Inside binding.run, this means the binding, so the activity is captured under a name for
        // the intents and calls.
        val activity = this@VivoPermissionActivity
        binding.run {
            backView.setOnClickListener { finish() }
            tutorialButton.setOnClickListener {
                val intent = Intent(activity, PrivacyActivity::class.java)
                intent.putExtra("title", "教程")
                intent.putExtra("url", "https://tutorial.example/permission-settings/")
                startActivity(intent)
            }
            accessibilitySettingGroup.setOnClickListener { Tools.jumpToSettingPage(activity) }
            permissionNotificationAutoButton.setOnClickListener { CustomAccessibilityService.checkPermissionNotification(activity, true) }
            permissionNotificationHandButton.setOnClickListener { CustomAccessibilityService.checkPermissionNotification(activity, false) }
            // Background run and lock app have only Hand buttons on this page, while notification
            // has both an Auto and a Hand button.
            permissionBackgroundRunHandButton.setOnClickListener { CustomAccessibilityService.checkPermissionBackgroundRun(activity, false) }
            permissionLockAppHandButton.setOnClickListener { CustomAccessibilityService.checkPermissionLockApp(activity, false) }
            permissionLockAppCourseButton.setOnClickListener { AppLockPermissionDialogFragment().show(supportFragmentManager, "app_lock") }
            permissionOtherHandButton.setOnClickListener { startActivity(PermissionHelper.getPermissionSettingsIntent()) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CustomAccessibilityService.resetPermissionFlag(this)
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // Overlay and notification are read live through XXPermissions, while the two rows
            // after them can only reflect what DataShare holds.
            showRowState(XXPermissions.isGranted(this@VivoPermissionActivity, Manifest.permission.SYSTEM_ALERT_WINDOW), permissionOtherSettingGroup, permissionOtherCheckView)
            showRowState(XXPermissions.isGranted(this@VivoPermissionActivity, "android.permission.NOTIFICATION_SERVICE"), permissionNotificationSettingGroup, permissionNotificationCheckView)
            // A flag of 0, the default for a key never written, or any value other than 1 leaves
            // the row's buttons showing.
            showRowState(DataShare.getValue("background_run_check") == 1, permissionBackgroundRunSettingGroup, permissionBackgroundRunCheckView)
            showRowState(DataShare.getValue("lock_app_check") == 1, permissionLockAppSettingGroup, permissionLockAppCheckView)
            showRowState(Tools.isAccessibilitySettingsOn(this@VivoPermissionActivity), accessibilitySettingChooseView, permissionAccessibilityCheckView)
        }
        CustomAccessibilityService.resetPermissionFlag(this)
    }
}
