/*
 * Shows a checklist dialog of permissions and settings. Each row has a colored status bar or an
 * on/off switch image, plus a button that opens a system settings screen, an in-app guide or a tip
 * dialog. Row state is read from XXPermissions, AccessHelper, PermissionHelper app ops and integer
 * flags in PreferenceHelper. onResume re-reads all of it, so coming back from a settings screen
 * redraws the rows. onViewCreated hides rows by manufacturer, and the start button is enabled only
 * while isAllGranted holds.
 */
package ej.easyjoy.floatbutton

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import androidx.fragment.app.DialogFragment
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.hjq.permissions.XXPermissions

import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.DialogPermissionBinding
import ej.easyjoy.screenlock.cn.AccessHelper
import ej.easyjoy.screenlock.cn.LockReceiver
import ej.easyjoy.screenlock.cn.LockServiceHelper
import ej.easyjoy.screenlock.cn.PermissionHelper
import ej.easyjoy.screenlock.cn.PermissionTipsDialogFragment
import ej.easyjoy.screenlock.cn.PreferenceHelper
import ej.easyjoy.screenlock.cn.ScreenMetrics
import ej.easyjoy.screenlock.cn.ui.LockAppGuideActivity

import java.util.Timer
import java.util.TimerTask

/**
 * Must be shown as a dialog: onCreateView and onStart dereference `dialog` with `!!`, and `dialog`
 * is null when the fragment is embedded rather than shown.
 */
class PermissionDialogFragment  : DialogFragment() {

    /**
     * Assigned in onCreateView. Every refresh and click handler reads it, so none of them may run
     * before the view exists.
     */
    lateinit var binding: DialogPermissionBinding

    private var pendingPermissions = arrayListOf<String>()
    /**
     * Set in onViewCreated and used only by requestDeviceAdmin, which a click can trigger only
     * after that point.
     */
    private lateinit var devicePolicyManager: DevicePolicyManager
    /**
     * Names LockReceiver as the device-admin component, both for the isAdminActive check and for
     * the system add-admin request.
     */
    private lateinit var adminComponent: ComponentName

    private val mHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //设置窗口背景为透明色，这样就只显示了dialog内容，不显示额外的边框。
        // The third argument is false because a Fragment hands the returned root to its container
        // itself; attaching it here as well would add it twice.
        binding = DialogPermissionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Runs each time the dialog comes back to the front, including after returning from any
     * settings screen these buttons open. Every status bar and switch is therefore recomputed here
     * instead of being tracked across clicks.
     */
    override fun onResume() {
        super.onResume()
        if (XXPermissions.isGranted(requireContext(), "android.permission.SYSTEM_ALERT_WINDOW")) {
            binding.overlayStatus.setBackgroundResource(R.color.navigation)
        } else {
            binding.overlayStatus.setBackgroundResource(R.color.navigation_un)
        }
        if (XXPermissions.isGranted(requireContext(), "android.permission.NOTIFICATION_SERVICE")) {
            binding.notificationStatus.setBackgroundResource(R.color.navigation)
        } else {
            binding.notificationStatus.setBackgroundResource(R.color.navigation_un)
        }

        // The network bar is still refreshed here even though onViewCreated hides the network
        // button.
        if (isNetworkConnected(requireContext())) {
            binding.networkStatus.setBackgroundResource(R.color.navigation)
        } else {
            binding.networkStatus.setBackgroundResource(R.color.navigation_un)
        }
        // Both refresh calls end in updateStartButton. That call runs after onViewCreated has
        // attached the start button's click listener, so the clickable state set here is the one
        // that stays.
        refreshPermissionStates()
        refreshSwitchStates()
    }

    /**
     * Window size is set in onStart because the dialog window exists and is about to be shown at
     * this point. The sizes are fractions of the activity's display. For example, 1080×2340 pixels
     * gives a 945×1560 dialog.
     */
    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window
        dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = dialogWindow.attributes
        val manager = requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        val width = outMetrics.widthPixels
        val height = outMetrics.heightPixels
        lp.width = width * 7 / 8
        lp.height = height * 2 / 3
        dialogWindow.attributes = lp

    }

    /**
     * Wires every button to its handler, then hides rows the current manufacturer does not need.
     * This runs before the first onResume, so the initial refresh sees the final layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingPermissions.clear()
        devicePolicyManager = requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        adminComponent = ComponentName(requireContext(), LockReceiver::class.java)

        // The close and start buttons both just dismiss. The start button differs only in being
        // made unclickable by updateStartButton until every check passes.
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.startButton.setOnClickListener { onCancelClick(it) }
        binding.overlayButton.setOnClickListener { openOverlaySettings(it) }
        binding.appDetailsButton.setOnClickListener { openAppDetailsSettings(it) }
        binding.primarySettingsButton.setOnClickListener { openPrimarySettings(it) }
        binding.lockScreenLayout.setOnClickListener { toggleLockScreenCheck(it) }
        binding.secondarySettingsButton.setOnClickListener { openSecondarySettings(it) }
        binding.deviceAdminButton.setOnClickListener { requestDeviceAdmin(it) }
        binding.accessibilityButton.setOnClickListener { grantBackgroundAccess(it) }
        binding.lockAppSwitch.setOnClickListener { toggleLockAppCheck(it) }
        binding.lockAppButton.setOnClickListener { onLockAppGuideClick(it) }
        binding.backgroundRunSwitch.setOnClickListener { toggleBackgroundRunCheck(it) }
        binding.backgroundRunButton.setOnClickListener { onBackgroundRunGuideClick(it) }
        binding.autoStartSwitch.setOnClickListener { toggleAutoStartCheck(it) }
        binding.autoStartButton.setOnClickListener { onAutoStartGuideClick(it) }
        binding.lockSettingsButton.setOnClickListener { onLockGuideClick(it) }
        binding.networkButton.setOnClickListener { showVoiceBroadcastTip(it) }

        binding.lockScreenLayout.setVisibility(View.GONE)
        // Realme, OPPO and vivo get the lock-screen switch row instead of the two settings
        // buttons. Other non-MIUI devices get none of the three. MIUI keeps the two settings
        // buttons and hides the lock-screen row.
        if (Build.MANUFACTURER.lowercase() == "realme" ||
            Build.MANUFACTURER.lowercase() == "oppo" ||
            Build.MANUFACTURER.lowercase() == "vivo") {
            binding.lockScreenLayout.setVisibility(View.VISIBLE)
            binding.primarySettingsButton.setVisibility(View.GONE)
            binding.secondarySettingsButton.setVisibility(View.GONE)
        } else {
            if (!PermissionHelper.isMiui()) {
                binding.lockScreenLayout.setVisibility(View.GONE)
                binding.primarySettingsButton.setVisibility(View.GONE)
                binding.secondarySettingsButton.setVisibility(View.GONE)
            } else {
                binding.lockScreenLayout.setVisibility(View.GONE)
            }
        }
        // On MIUI the lock-app guide button is hidden, and isAllGranted likewise treats the
        // lock-app check as passed there.
        if (PermissionHelper.isMiui()) {
            binding.lockAppButton.setVisibility(View.GONE)
        }
        // These two rows are hidden on every device, regardless of the vendor branch above.
        binding.appDetailsButton.setVisibility(View.GONE)
        binding.networkButton.setVisibility(View.GONE)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Opens the system overlay-permission screen scoped to this app by the package URI. While that
     * screen is in front, it repeats a tip toast placed a quarter of the screen height below the
     * top, e.g. 585 px on a 2340 px screen.
     */
    private fun openOverlaySettings(view: View) {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        intent.data = Uri.parse("package:" + requireContext().packageName)
        startActivity(intent)
        val toast = Toast.makeText(requireContext(), R.string.soft_floatwindow, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.TOP, 0, ScreenMetrics.getScreenHeight(requireContext()) / 4)
        showRepeatingToast(toast, 10000)
    }

    private fun openAppDetailsSettings(v: View) {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:" + requireContext().packageName)
        startActivity(intent)
    }

    /**
     * Both settings buttons launch the same intent from PermissionHelper. Only MIUI devices keep
     * these buttons visible.
     */
    private fun openPrimarySettings(view: View) {
        val primaryIntent = PermissionHelper.getPermissionSettingsIntent()
        startActivity(primaryIntent)
    }

    /**
     * If this check has never gone through the tip dialog, or the switch is off, the tip dialog is
     * shown. The handler itself never writes 1 here. Otherwise, with the switch on, it is turned
     * off by writing 0 and the switches are redrawn.
     */
    private fun toggleLockScreenCheck(v: View) {
        if (PreferenceHelper.getInt("first_lock_screen_check") == 0 ||
            PreferenceHelper.getInt("lock_screen_check") == 0) {
            showTipDialog("lock_screen_check")
        } else {
            PreferenceHelper.putInt("lock_screen_check", 0)
            refreshSwitchStates()
        }
    }

    private fun openSecondarySettings(view: View) {
        val secondaryIntent = PermissionHelper.getPermissionSettingsIntent()
        startActivity(secondaryIntent)
    }

    /**
     * Asks the system to activate LockReceiver as device admin, unless it is already active, in
     * which case a short toast says so.
     */
    private fun requestDeviceAdmin(view: View) {
        if (!devicePolicyManager.isAdminActive(adminComponent)) {
            // 激活设备管理器
            val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent)
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "--其他描述--")
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), R.string.already_open, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Starts the repeating accessibility tip before handing off to AccessHelper, so the toast is
     * already scheduled when the settings screen appears.
     */
    private fun grantBackgroundAccess(v: View) {
        val toast = Toast.makeText(requireContext(), R.string.accessibility_tip, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.TOP, 0, ScreenMetrics.getScreenHeight(requireContext()) / 4)
        showRepeatingToast(toast, 10000)
        AccessHelper.requestAccessibility(requireContext())
    }

    /**
     * Same flow as toggleLockScreenCheck, using the lock-app flag and its first-check flag.
     */
    private fun toggleLockAppCheck(v: View) {
        if (PreferenceHelper.getInt("first_lock_app_check") == 0 ||
            PreferenceHelper.getInt("lock_app_check") == 0) {
            showTipDialog("lock_app_check")
        } else {
            PreferenceHelper.putInt("lock_app_check", 0)
            refreshSwitchStates()
        }
    }

    /**
     * Until the first lock-app check has been set, the tip dialog is shown instead of the guide.
     * After that, the click opens LockAppGuideActivity with a repeating tip toast.
     */
    private fun onLockAppGuideClick(view: View) {
        if (PreferenceHelper.getInt("first_lock_app_check") == 0) {
            showTipDialog("lock_app_check")
        } else {
            val intent = Intent(requireContext(), LockAppGuideActivity::class.java)
            requireContext().startActivity(intent)
            val toast = Toast.makeText(requireContext(), R.string.lock_app_tip, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.TOP, 0, ScreenMetrics.getScreenHeight(requireContext()) / 4)
            showRepeatingToast(toast, 10000)
        }
    }

    /**
     * Same flow as toggleLockScreenCheck, using the background-run flags.
     */
    private fun toggleBackgroundRunCheck(v: View) {
        if (PreferenceHelper.getInt("first_background_run_check") == 0 ||
            PreferenceHelper.getInt("background_run_check") == 0) {
            showTipDialog("background_run_check")
        } else {
            PreferenceHelper.putInt("background_run_check", 0)
            refreshSwitchStates()
        }
    }

    /**
     * Same gate as onLockAppGuideClick. Once the first-check flag is set, it opens this app's
     * system details page and repeats the background-run tip.
     */
    private fun onBackgroundRunGuideClick(view: View) {
        if (PreferenceHelper.getInt("first_background_run_check") == 0) {
            showTipDialog("background_run_check")
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + requireContext().packageName)
            requireContext().startActivity(intent)
            val toast =
                Toast.makeText(requireContext(), R.string.background_run_tip, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.TOP, 0, ScreenMetrics.getScreenHeight(requireContext()) / 4)
            showRepeatingToast(toast, 10000)
        }
    }

    /**
     * Same flow as toggleLockScreenCheck, using the auto-start flags.
     */
    private fun toggleAutoStartCheck(v: View) {
        if (PreferenceHelper.getInt("first_auto_start_check") == 0 ||
            PreferenceHelper.getInt("auto_start_check") == 0) {
            showTipDialog("auto_start_check")
        } else {
            PreferenceHelper.putInt("auto_start_check", 0)
            refreshSwitchStates()
        }
    }

    /**
     * Same gate as onBackgroundRunGuideClick. It opens the same app details page but repeats the
     * auto-run tip instead.
     */
    private fun onAutoStartGuideClick(view: View) {
        if (PreferenceHelper.getInt("first_auto_start_check") == 0) {
            showTipDialog("auto_start_check")
        } else {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + requireContext().packageName)
            requireContext().startActivity(intent)
            val toast =
                Toast.makeText(requireContext(), R.string.auto_run_tip, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.TOP, 0, ScreenMetrics.getScreenHeight(requireContext()) / 4)
            showRepeatingToast(toast, 10000)
        }
    }

    private fun onLockGuideClick(v: View) {
        LockServiceHelper.openLockSettings(requireContext())
    }

    private fun showVoiceBroadcastTip(view: View) {
        // Reached only through the network button, which onViewCreated hides.
        Toast.makeText(requireContext(), "语音播报功能需要在云端合成，如果您未开启网络连接或者未给予联网权限，将导致无法语音播报。", Toast.LENGTH_LONG).show()
    }

    // Shows the toast again every 2 seconds until the duration has passed
    private fun showRepeatingToast(toast: Toast, duration: Long) {
        // A new Timer is created for each call, so overlapping calls each run their own schedule
        // and cancel only their own toast.
        val timer = Timer()
        val task = ToastRepeatTask(toast)
        // Fires immediately and then every 2000 ms. With a duration of 10000, the toast is shown
        // at 0, 2000, 4000, 6000 and 8000 ms, and possibly at 10000 ms as well.
        timer.schedule(task, 0, 2000)
        val cancelTask = ToastCancelTask(toast, timer)
        // The one-shot cancel task is what ends the repetition. Calling timer.cancel inside it
        // stops the periodic task from running again.
        timer.schedule(cancelTask, duration)
    }

    /**
     * Runs on the Timer's own thread and re-shows the same Toast instance on every tick.
     */
    private class ToastRepeatTask(private val toast: Toast) : TimerTask() {
        override fun run() {
            toast.show()
        }
    }

    /**
     * Hides whatever toast is currently showing, then cancels its Timer so no queued repeat fires
     * afterwards.
     */
    private class ToastCancelTask(private val toast: Toast, private val timer: Timer) : TimerTask() {
        override fun run() {
            toast.cancel()
            timer.cancel()
        }
    }

    /**
     * The tag is the child fragment tag, which identifies the check to
     * PermissionTipsDialogFragment. On confirm, only the switch images and the start button are
     * redrawn here. Any preference writes are left to the tip dialog.
     */
    private fun showTipDialog(tag: String) {
        val dialog = PermissionTipsDialogFragment()
        dialog.setConfirmListener(object : PermissionTipsDialogFragment.OnConfirmListener {
            override fun onConfirm(tag: String) {
                refreshSwitchStates()
            }

        })
        // Not cancelable, so the tip dialog can only be left through its own buttons.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, tag)
    }

    /**
     * Paints the overlay and notification bars with one shared color: green-state when allGranted
     * is true, otherwise the unset color. Permissions not in the list are left untouched, and the
     * start button is re-evaluated either way.
     */
    private fun updatePermissionIcons(permissions: List<String>, allGranted: Boolean) {
        val resourceId = if (allGranted) R.color.navigation else R.color.navigation_un

        if (permissions.contains("android.permission.SYSTEM_ALERT_WINDOW")) {
            binding.overlayStatus.setBackgroundResource(resourceId)
        }

        if (permissions.contains("android.permission.NOTIFICATION_SERVICE")) {
            binding.notificationStatus.setBackgroundResource(resourceId)
        }

        updateStartButton()
    }

    /**
     * The start button is enabled only when every row below passes. vendorCheck passes by default
     * (the network row is hidden, so the network is not required). When isMiui() is true it is
     * replaced by both op checks, and on the listed manufacturers by the lock_screen_check
     * preference.
     */
    private fun isAllGranted(context: Context): Boolean {
        // Worked cases: on MIUI, vendorCheck needs both app ops allowed, and lockAppCheck is
        // forced true below. On an OPPO device, vendorCheck is true only if lock_screen_check is
        // 1. On any other device, it stays true.
        var vendorCheck = true
        if (PermissionHelper.isMiui()) {
            vendorCheck = PermissionHelper.isOpAllowed(10020) &&
                    PermissionHelper.isOpAllowed(10021)
        } else if (Build.MANUFACTURER.lowercase() == "realme" ||
            Build.MANUFACTURER.lowercase() == "oppo" ||
            Build.MANUFACTURER.lowercase() == "vivo") {
            vendorCheck = PreferenceHelper.getInt("lock_screen_check") == 1
        }
        var lockAppCheck = PreferenceHelper.getInt("lock_app_check") == 1
        if (PermissionHelper.isMiui()) {
            lockAppCheck = true
        }
        // Every condition is ANDed in, so one failing row disables the start button. Overlay
        // permission, accessibility and the two preference flags equal to 1 are required on every
        // device.
        var allGranted = true
        allGranted = vendorCheck && allGranted
        allGranted = allGranted && XXPermissions.isGranted(context, "android.permission.SYSTEM_ALERT_WINDOW")
        allGranted = allGranted && AccessHelper.isAccessibilityEnabled(requireContext())
        allGranted = lockAppCheck && allGranted
        allGranted = allGranted && PreferenceHelper.getInt("background_run_check") == 1
        allGranted = allGranted && PreferenceHelper.getInt("auto_start_check") == 1
        return allGranted
    }

    /**
     * Sets isClickable directly. This works only because it runs after setOnClickListener, which
     * would otherwise turn clickability back on.
     */
    private fun updateStartButton() {
        val allGranted = isAllGranted(requireContext())
        binding.startButton.isClickable = allGranted
        binding.startButton.setBackgroundResource(if (allGranted) R.drawable.btn_purple_radius else R.drawable.btn_purple_un_radius)
    }

    /**
     * Returns false when there is no active network at all (a null network info) as well as when a
     * network exists but is not connected.
     */
    private fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        return networkInfo!=null && networkInfo.isConnected
    }

    /**
     * Any stored value other than 0 draws a switch as on, whereas isAllGranted counts only exactly
     * 1 as passing.
     */
    private fun refreshSwitchStates() {
        if (PreferenceHelper.getInt("lock_app_check") == 0) {
            binding.lockAppSwitch.setBackgroundResource(R.mipmap.button_off)
        } else {
            binding.lockAppSwitch.setBackgroundResource(R.mipmap.button_on)
        }
        if (PreferenceHelper.getInt("background_run_check") == 0) {
            binding.backgroundRunSwitch.setBackgroundResource(R.mipmap.button_off)
        } else {
            binding.backgroundRunSwitch.setBackgroundResource(R.mipmap.button_on)
        }
        if (PreferenceHelper.getInt("auto_start_check") == 0) {
            binding.autoStartSwitch.setBackgroundResource(R.mipmap.button_off)
        } else {
            binding.autoStartSwitch.setBackgroundResource(R.mipmap.button_on)
        }
        // The lock-screen switch is drawn on every device, even when onViewCreated has hidden its
        // row.
        if (PreferenceHelper.getInt("lock_screen_check") == 0) {
            binding.lockScreenSwitch.setBackgroundResource(R.mipmap.button_off)
        } else {
            binding.lockScreenSwitch.setBackgroundResource(R.mipmap.button_on)
        }
        // Each switch refresh, including those from the tip dialog's confirm, re-checks the start
        // button so it follows the new flags.
        updateStartButton()
    }

    private fun refreshPermissionStates() {
        // The two op status bars are updated only on MIUI. On other devices they keep whatever
        // color the layout gives them.
        if (PermissionHelper.isMiui()) {
            // vendor-specific app op codes
            if (PermissionHelper.isOpAllowed(10020)) {
                binding.primaryOpStatus.setBackgroundResource(R.color.navigation)
            } else {
                binding.primaryOpStatus.setBackgroundResource(R.color.navigation_un)
            }
            if (PermissionHelper.isOpAllowed(10021)) {
                binding.secondaryOpStatus.setBackgroundResource(R.color.navigation)
            } else {
                binding.secondaryOpStatus.setBackgroundResource(R.color.navigation_un)
            }
        }
        // Accessibility is refreshed on every device, matching the requirement isAllGranted places
        // on it everywhere.
        if (AccessHelper.isAccessibilityEnabled(requireContext())) {
            binding.accessibilityStatus.setBackgroundResource(R.color.navigation)
        } else {
            binding.accessibilityStatus.setBackgroundResource(R.color.navigation_un)
        }
        updateStartButton()
    }

}
