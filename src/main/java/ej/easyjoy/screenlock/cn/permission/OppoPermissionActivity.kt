package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import ej.easyjoy.easylocker.cn.databinding.ActivityOppoPermissionBinding
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.CustomAccessibilityService
import ej.easyjoy.screenlock.cn.LockReceiver
import ej.easyjoy.screenlock.cn.ui.PrivacyActivity
import ej.easyjoy.screenlock.cn.ui.Tools

class OppoPermissionActivity: BaseActivity() {
    lateinit var binding: ActivityOppoPermissionBinding
    private lateinit var powerManager: PowerManager
    private lateinit var policyManager: DevicePolicyManager
    private lateinit var mComponentName: ComponentName

    companion object {
        fun getPermissionsComplete(context: Context): Boolean {
            // Completeness is decided by HuaweiPermissionCheckUtils, so this screen and the Huawei
            // one share one rule for when setup is done.
            return HuaweiPermissionCheckUtils.getPermissionsComplete(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOppoPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        policyManager = getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        mComponentName = ComponentName(this@OppoPermissionActivity, LockReceiver::class.java)
        binding.run {
            backView.setOnClickListener {
                finish()
            }
            tutorialButton.setOnClickListener {
                val intent = Intent(this@OppoPermissionActivity, PrivacyActivity::class.java)
                intent.putExtra("title", "教程")
                intent.putExtra("url", "https://tutorial.example/permission-settings/")
                this@OppoPermissionActivity.startActivity(intent)
            }
            accessibilitySettingGroup.setOnClickListener {
                Tools.jumpToSettingPage(this@OppoPermissionActivity)
            }
            // Each permission has a pair of buttons: the Auto button passes true and the Hand
            // button passes false to the same check.
            permissionFloatShowAutoButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionFloatShow(this@OppoPermissionActivity, true)
            }
            permissionFloatShowHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionFloatShow(this@OppoPermissionActivity, false)
            }
            permissionLockScreenAutoButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionLockScreen(this@OppoPermissionActivity, true)
            }
            permissionLockScreenHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionLockScreen(this@OppoPermissionActivity, false)
            }
            permissionNotificationAutoButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(this@OppoPermissionActivity, true)
            }
            permissionNotificationHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionNotification(this@OppoPermissionActivity, false)
            }
            // Lock-app has only the false variant; its other button opens a help dialog instead of
            // an automatic path.
            permissionLockAppHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionLockApp(this@OppoPermissionActivity, false)
            }
            permissionAutoStartAutoButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionAutoStart(this@OppoPermissionActivity, true)
            }
            permissionAutoStartHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionAutoStart(this@OppoPermissionActivity, false)
            }
            permissionBackgroundRunAutoButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionBackgroundRun(this@OppoPermissionActivity, true)
            }
            permissionBackgroundRunHandButton.setOnClickListener {
                CustomAccessibilityService.checkPermissionBackgroundRun(this@OppoPermissionActivity, false)
            }
            permissionLockAppCourseButton.setOnClickListener {
                val dialog = AppLockPermissionDialogFragment()
                dialog.show(supportFragmentManager, "app_lock")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CustomAccessibilityService.resetPermissionFlag(this@OppoPermissionActivity)
    }

    /**
     * State is rebuilt here rather than in onCreate because the user grants permissions on system
     * pages and then comes back, which calls onResume again.
     */
    override fun onResume() {
        super.onResume()
        // Granted permissions show a check mark instead of their setting group
        if (c.d.a.j.a(this@OppoPermissionActivity, arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW))) {
            binding.permissionFloatShowSettingGroup.visibility = View.GONE
            binding.permissionFloatShowCheckView.visibility = View.VISIBLE
        } else {
            binding.permissionFloatShowSettingGroup.visibility = View.VISIBLE
            binding.permissionFloatShowCheckView.visibility = View.GONE
        }

        // This check passes a raw permission string, not a Manifest constant, so it is matched by
        // text.
        if (c.d.a.j.a(this@OppoPermissionActivity, arrayOf("android.permission.NOTIFICATION_SERVICE"))) {
            binding.permissionNotificationSettingGroup.visibility = View.GONE
            binding.permissionNotificationCheckView.visibility = View.VISIBLE
        } else {
            binding.permissionNotificationSettingGroup.visibility = View.VISIBLE
            binding.permissionNotificationCheckView.visibility = View.GONE
        }

        // For accessibility, the row hides the chooser view, not a setting group, once the service
        // is on.
        if (Tools.isAccessibilitySettingsOn(this)) {
            binding.accessibilitySettingChooseView.visibility = View.GONE
            binding.permissionAccessibilityCheckView.visibility = View.VISIBLE
        } else {
            binding.accessibilitySettingChooseView.visibility = View.VISIBLE
            binding.permissionAccessibilityCheckView.visibility = View.GONE
        }
        // The flag is cleared on every resume and again in onDestroy, so a flag set by a button
        // press does not outlast a return from a settings page or the closing of this screen.
        CustomAccessibilityService.resetPermissionFlag(this@OppoPermissionActivity)
    }

}
