/*
 * Shows a maker's setup page, whose rows let the user open each setting, and refreshes each row's
 * state whenever the page comes back to the front. Button clicks hand the work to
 * CustomAccessibilityService's check methods or to Tools, and the course button opens
 * AppLockPermissionDialogFragment. onResume reads the live grants and swaps each row's setting
 * views for its check mark through showRowState. It then calls resetPermissionFlag, which also
 * runs when the page is destroyed.
 */
package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.hjq.permissions.XXPermissions
import ej.easyjoy.easylocker.cn.databinding.ActivitySamsungPermissionBinding
import ej.easyjoy.screenlock.cn.CustomAccessibilityService
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.ui.PrivacyActivity
import ej.easyjoy.screenlock.cn.ui.Tools

/**
 * Samsung's guide page: the rows of the generic page.
 */
class SamsungPermissionActivity : BaseActivity() {
    lateinit var binding: ActivitySamsungPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySamsungPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Inside binding.run below, this is the binding, so the activity is kept under its own
        // name for the intents and calls.
        val activity = this@SamsungPermissionActivity
        binding.run {
            backView.setOnClickListener { finish() }
            tutorialButton.setOnClickListener {
                val intent = Intent(activity, PrivacyActivity::class.java)
                intent.putExtra("title", "教程")
                intent.putExtra("url", "https://tutorial.example/permission-settings/")
                startActivity(intent)
            }
            accessibilitySettingGroup.setOnClickListener { Tools.jumpToSettingPage(activity) }
            // Each row's Auto and Hand buttons call the same CustomAccessibilityService method and
            // differ only in the boolean passed.
            permissionFloatShowAutoButton.setOnClickListener { CustomAccessibilityService.checkPermissionFloatShow(activity, true) }
            permissionFloatShowHandButton.setOnClickListener { CustomAccessibilityService.checkPermissionFloatShow(activity, false) }
            permissionNotificationAutoButton.setOnClickListener { CustomAccessibilityService.checkPermissionNotification(activity, true) }
            permissionNotificationHandButton.setOnClickListener { CustomAccessibilityService.checkPermissionNotification(activity, false) }
            permissionLockAppHandButton.setOnClickListener { CustomAccessibilityService.checkPermissionLockApp(activity, false) }
            permissionBackgroundRunAutoButton.setOnClickListener { CustomAccessibilityService.checkPermissionBackgroundRun(activity, true) }
            permissionBackgroundRunHandButton.setOnClickListener { CustomAccessibilityService.checkPermissionBackgroundRun(activity, false) }
            permissionLockAppCourseButton.setOnClickListener { AppLockPermissionDialogFragment().show(supportFragmentManager, "app_lock") }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CustomAccessibilityService.resetPermissionFlag(this)
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // Rows are refreshed here, not in onCreate, so a grant the user just switched on in
            // system settings shows as soon as they come back.
            showRowState(XXPermissions.isGranted(this@SamsungPermissionActivity, Manifest.permission.SYSTEM_ALERT_WINDOW), permissionFloatShowSettingGroup, permissionFloatShowCheckView)
            showRowState(XXPermissions.isGranted(this@SamsungPermissionActivity, "android.permission.NOTIFICATION_SERVICE"), permissionNotificationSettingGroup, permissionNotificationCheckView)
            // For the accessibility row, the choose view is swapped for the check mark, while the
            // surrounding group keeps its click listener.
            showRowState(Tools.isAccessibilitySettingsOn(this@SamsungPermissionActivity), accessibilitySettingChooseView, permissionAccessibilityCheckView)
        }
        CustomAccessibilityService.resetPermissionFlag(this)
    }
}
