/*
 * Shows the permission setup screen for devices with no vendor-specific screen. onCreate wires
 * each row's buttons to a CustomAccessibilityService check call, the accessibility settings page,
 * a tutorial page or a course dialog. onResume re-reads the overlay, notification and
 * accessibility state and shows either that row's setting controls or its check mark.
 * CustomAccessibilityService.resetPermissionFlag runs at the end of every onResume and again in
 * onDestroy. The power manager, device policy manager and LockReceiver component are set up in
 * onCreate and kept in fields.
 */
package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import com.hjq.permissions.XXPermissions
import ej.easyjoy.easylocker.cn.databinding.ActivityPermissionBinding
import ej.easyjoy.screenlock.cn.ui.BaseActivity
import ej.easyjoy.screenlock.cn.CustomAccessibilityService
import ej.easyjoy.screenlock.cn.LockReceiver
import ej.easyjoy.screenlock.cn.ui.PrivacyActivity
import ej.easyjoy.screenlock.cn.ui.Tools
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class PermissionActivity : BaseActivity() {

    private lateinit var powerManager: PowerManager
    private lateinit var policyManager: DevicePolicyManager
    private lateinit var mComponentName: ComponentName
    lateinit var binding: ActivityPermissionBinding

    companion object {
        /**
         * Delegates to CurrencyPermissionCheckUtils, the same checker
         * PermissionCheckUtils.checkPermissionsComplete uses when no vendor branch matches.
         */
        fun getPermissionsComplete(context: Context):Boolean{
            return CurrencyPermissionCheckUtils.getPermissionsComplete(context)
        }
    }

    /**
     * Returns true only when an active network exists and reports connected; a null
     * activeNetworkInfo gives false.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Runs an external ping with a count of 5 and a 4-second deadline, reads all of its output,
     * and reports online only when the exit code is 0.
     */
    private fun isNetworkOnline(): Boolean {
        val runtime = Runtime.getRuntime()
        var process: Process? = null
        try {
            process = runtime.exec("ping -c 5 -w 4 223.5.5.5")
            val ins = process.inputStream
            val reader = BufferedReader(InputStreamReader(ins))
            var text = StringBuffer()
            var line = ""
            // The loop reads lines until readLine returns null, so the whole output has been read
            // before waitFor is called.
            while (reader.readLine()?.also { line = it } != null) {
                text.append(line)
            }
            val value = process.waitFor()
            return value == 0
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } finally {
            // The finally block runs on every path, including the successful return, so the ping
            // process is always destroyed.
            process?.destroy()
            runtime?.gc()
        }
        return false
    }

    /**
     * The method argument becomes the fragment tag that the dialog is shown under.
     */
    private fun showCustomPermissionTipsDialog(method: String) {
        val dialog = PermissionTipsDialogFragment()
        dialog.setOnConfirmListener(object : PermissionTipsDialogFragment.OnConfirmListener {
            override fun onConfirm(tag: String) {

            }
        })
        // With isCancelable false, neither the back key nor a tap outside the dialog dismisses it.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, method)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        powerManager = getSystemService(POWER_SERVICE) as PowerManager
        policyManager = getSystemService(DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // Names LockReceiver as the component for use with the device policy manager.
        mComponentName = ComponentName(this, LockReceiver::class.java)

        binding.backView.setOnClickListener {
            finish()
        }
        binding.tutorialButton.setOnClickListener {
            val intent = Intent(this, PrivacyActivity::class.java)
            intent.putExtra("title", "教程")
            intent.putExtra("url", "https://docs.example/permission-settings/")
            startActivity(intent)
        }

        binding.accessibilitySettingGroup.setOnClickListener {
            Tools.jumpToSettingPage(this)
        }

        // Each permission row has an auto and a hand button: the second argument is true for auto
        // and false for hand, so both buttons call the same check.
        binding.permissionFloatShowAutoButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionFloatShow(this, true)
        }

        binding.permissionFloatShowHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionFloatShow(this, false)
        }

        binding.permissionNotificationAutoButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this, true)
        }

        binding.permissionNotificationHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionNotification(this, false)
        }

        // The lock-app row has only the hand variant, plus a course button that opens a dialog.
        binding.permissionLockAppHandButton.setOnClickListener {
            CustomAccessibilityService.checkPermissionLockApp(this, false)
        }

        binding.permissionBackgroundRunAutoButton.setOnClickListener{
            CustomAccessibilityService.checkPermissionBackgroundRun(this, true)
        }

        binding.permissionBackgroundRunHandButton.setOnClickListener{
            CustomAccessibilityService.checkPermissionBackgroundRun(this, false)
        }

        binding.permissionLockAppCourseButton.setOnClickListener {
            val dialog = AppLockPermissionDialogFragment()
            dialog.show(supportFragmentManager, "app_lock")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        CustomAccessibilityService.resetPermissionFlag(this)
    }

    /**
     * The user returns here from system settings pages, so each row's state is recomputed on every
     * resume rather than once in onCreate.
     */
    override fun onResume() {
        super.onResume()
        // When the permission is granted, the setting group is hidden and the check view is shown;
        // otherwise the two swap. The next two blocks follow the same pattern.
        if (XXPermissions.isGranted(this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            binding.permissionFloatShowSettingGroup.visibility = View.GONE
            binding.permissionFloatShowCheckView.visibility = View.VISIBLE
        } else {
            binding.permissionFloatShowSettingGroup.visibility = View.VISIBLE
            binding.permissionFloatShowCheckView.visibility = View.GONE
        }

        if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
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

        // Runs after the rows are refreshed, so each resume ends with the flag reset.
        CustomAccessibilityService.resetPermissionFlag(this)
    }
}
