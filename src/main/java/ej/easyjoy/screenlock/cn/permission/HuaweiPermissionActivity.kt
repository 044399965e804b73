package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import com.hjq.permissions.XXPermissions
import ej.easyjoy.easylocker.cn.databinding.ActivityHuaweiPermissionBinding
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.CustomAccessibilityService
import ej.easyjoy.screenlock.cn.LockReceiver
import ej.easyjoy.screenlock.cn.ui.PrivacyActivity
import ej.easyjoy.screenlock.cn.ui.Tools

/**
 * Lists each permission the lock feature needs, with buttons that open the system page for it, and
 * marks the ones already granted.
 */
class HuaweiPermissionActivity : BaseActivity() {
    private lateinit var policyManager: DevicePolicyManager
    private var mComponentName: ComponentName? = null
    private lateinit var powerManager: PowerManager
    lateinit var binding: ActivityHuaweiPermissionBinding

    companion object {
        /**
         * Lets callers check completion without starting this activity.
         */
        fun getPermissionsComplete(context: Context): Boolean {
            return HuaweiPermissionCheckUtils.getPermissionsComplete(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHuaweiPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        policyManager = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // Component for LockReceiver, built once so it is ready before any click handler runs.
        mComponentName = ComponentName(this, LockReceiver::class.java)

        binding.backView.setOnClickListener { finish() }
        binding.tutorialButton.setOnClickListener {
            val intent = Intent(this@HuaweiPermissionActivity, PrivacyActivity::class.java).apply {
                putExtra("title", "教程")
                putExtra("url", "https://help.example/permission-settings/")
            }
            startActivity(intent)
        }
        binding.accessibilitySettingGroup.setOnClickListener {
            Tools.jumpToSettingPage(this@HuaweiPermissionActivity)
        }
        // 悬浮窗显示（自动）
        binding.permissionFloatShowAutoButton.setOnClickListener {
            // True selects the automatic path and false the manual one. The same flag is used by
            // every button pair below.
            CustomAccessibilityService.checkPermissionFloatShow(this@HuaweiPermissionActivity, true)
        }
        // 悬浮窗显示（手动）
        binding.permissionFloatShowHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionFloatShow(this@HuaweiPermissionActivity, false)
        }
        // 通知（自动）
        binding.permissionNotificationAutoButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this@HuaweiPermissionActivity, true)
        }
        // 通知（手动）
        binding.permissionNotificationHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this@HuaweiPermissionActivity, false)
        }
        // 应用锁（手动）
        binding.permissionLockAppHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionLockApp(this@HuaweiPermissionActivity, false)
        }
        // 电池优化（自动）
        binding.permissionBatteryAutoButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionsHuweiBattery(this@HuaweiPermissionActivity, true)
        }
        // 电池优化（手动）
        binding.permissionBatteryHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionsHuweiBattery(this@HuaweiPermissionActivity, false)
        }
        // 后台弹出权限（自动）
        binding.permissionBackgroundEjectAutoButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionBackgroundEject(this@HuaweiPermissionActivity, true)
        }
        // 后台弹出权限（手动）
        binding.permissionBackgroundEjectHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionBackgroundEject(this@HuaweiPermissionActivity, false)
        }

        binding.permissionLockAppCourseButton.setOnClickListener {
            AppLockPermissionDialogFragment().show(supportFragmentManager, "app_lock")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CustomAccessibilityService.resetPermissionFlag(this)
    }

    /**
     * Status is re-read on every resume because permissions are granted on system settings pages,
     * and the user comes back here afterwards.
     */
    override fun onResume() {
        super.onResume()
        // In each pair, the setting group and the check mark are always set to opposite
        // visibility, so a row shows either its buttons or its check mark.
        if (XXPermissions.isHasPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            // 悬浮窗显示
            binding.permissionFloatShowSettingGroup.visibility = View.GONE
            binding.permissionFloatShowCheckView.visibility = View.VISIBLE
        } else {
            binding.permissionFloatShowSettingGroup.visibility = View.VISIBLE
            binding.permissionFloatShowCheckView.visibility = View.GONE
        }

        if (XXPermissions.isHasPermission(this, "android.permission.NOTIFICATION_SERVICE")) {
            // 通知
            binding.permissionNotificationSettingGroup.visibility = View.GONE
            binding.permissionNotificationCheckView.visibility = View.VISIBLE
        } else {
            binding.permissionNotificationSettingGroup.visibility = View.VISIBLE
            binding.permissionNotificationCheckView.visibility = View.GONE
        }

        if (Tools.isAccessibilitySettingsOn(this)) {
            binding.accessibilitySettingChooseView.visibility = View.GONE
            binding.permissionAccessibilityCheckView.visibility = View.VISIBLE
        } else {
            binding.accessibilitySettingChooseView.visibility = View.VISIBLE
            binding.permissionAccessibilityCheckView.visibility = View.GONE
        }
        // The flag is cleared after every status refresh here and again in onDestroy, so it is
        // reset whether the user returns to this screen or leaves it.
        CustomAccessibilityService.resetPermissionFlag(this)
    }
}
