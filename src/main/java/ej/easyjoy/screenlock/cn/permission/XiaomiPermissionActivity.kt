/*
 * Shows one maker's setup page and refreshes its rows every time the user comes back to it. Auto
 * and Hand buttons hand each setting to the matching CustomAccessibilityService check with true or
 * false. The other row starts PermissionHelper's settings intent, and the accessibility group goes
 * through Tools.jumpToSettingPage. onResume reads live grants for overlay, notification and
 * accessibility plus the stored auto-start and lock-app flags, and swaps each row through
 * showRowState. It then calls resetPermissionFlag, which onDestroy repeats.
 */
package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.hjq.permissions.XXPermissions
import ej.easyjoy.easylocker.cn.databinding.ActivityXiaomiPermissionBinding
import ej.easyjoy.screenlock.cn.CustomAccessibilityService
import ej.easyjoy.screenlock.cn.PermissionHelper
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.PrivacyActivity
import ej.easyjoy.screenlock.cn.ui.Tools

/**
 * Xiaomi's guide page. MIUI keeps the overlay switch with its other app permissions, so the
 * "other" row opens MIUI's permission editor and shows the overlay state.
 */
class XiaomiPermissionActivity : BaseActivity() {
    lateinit var binding: ActivityXiaomiPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityXiaomiPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The activity is named here because within binding.run the receiver this is the binding.
        val activity = this@XiaomiPermissionActivity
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
            // Auto-start and background run each have an Auto button passing true and a Hand
            // button passing false; lock app has only the Hand form.
            permissionAutoStartAutoButton.setOnClickListener { CustomAccessibilityService.checkPermissionAutoStart(activity, true) }
            permissionAutoStartHandButton.setOnClickListener { CustomAccessibilityService.checkPermissionAutoStart(activity, false) }
            permissionBackgroundRunAutoButton.setOnClickListener { CustomAccessibilityService.checkPermissionBackgroundRun(activity, true) }
            permissionBackgroundRunHandButton.setOnClickListener { CustomAccessibilityService.checkPermissionBackgroundRun(activity, false) }
            permissionLockAppHandButton.setOnClickListener { CustomAccessibilityService.checkPermissionLockApp(activity, false) }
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
            // Refreshing in onResume means any change made on a settings page opened from here
            // shows once the user returns.
            showRowState(XXPermissions.isGranted(this@XiaomiPermissionActivity, Manifest.permission.SYSTEM_ALERT_WINDOW), permissionOtherSettingGroup, permissionOtherCheckView)
            showRowState(XXPermissions.isGranted(this@XiaomiPermissionActivity, "android.permission.NOTIFICATION_SERVICE"), permissionNotificationSettingGroup, permissionNotificationCheckView)
            // Stored flags count as set only when they hold exactly 1, so the default 0 for an
            // unwritten key keeps the row's buttons visible.
            showRowState(DataShare.getValue("auto_start_check") == 1, permissionAutoStartSettingGroup, permissionAutoStartCheckView)
            showRowState(DataShare.getValue("lock_app_check") == 1, permissionLockAppSettingGroup, permissionLockAppCheckView)
            showRowState(Tools.isAccessibilitySettingsOn(this@XiaomiPermissionActivity), accessibilitySettingChooseView, permissionAccessibilityCheckView)
        }
        // resetPermissionFlag runs after the rows are refreshed, on each return to the page.
        CustomAccessibilityService.resetPermissionFlag(this)
    }
}
