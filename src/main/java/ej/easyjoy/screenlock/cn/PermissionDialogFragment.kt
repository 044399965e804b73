/*
 * Shows a dialog listing the permissions and checks the lock feature relies on, each with a button
 * that opens the matching system screen or guide and a view whose background marks its state.
 * onResume re-reads every status, so coming back from a settings screen repaints the dialog.
 * refreshStatus paints the three stored check switches and then calls updateBackgroundState, which
 * enables the start button only when every condition holds. Each stored check first routes to a
 * tips dialog while its flags are 0, and that dialog's confirm callback refreshes the status
 * again. onCreate must run before any click, since it sets the policy manager and receiver
 * component that the device admin button reads.
 */
package ej.easyjoy.screenlock.cn

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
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
import ej.easyjoy.screenlock.cn.permission.PermissionTipsDialogFragment
import ej.easyjoy.screenlock.cn.ui.LockAppGuideActivity

class PermissionDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; being lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogPermissionBinding
    /**
     * Set in onCreate and force-unwrapped by the device admin click, which fails if that click
     * comes before onCreate.
     */
    private var devicePolicyManager: DevicePolicyManager? = null
    private var componentName: ComponentName? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // The package URI opens the overlay screen for this app alone; it is started from the
        // fragment, so no new task flag is needed.
        binding.overlayButton.setOnClickListener {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${requireContext().packageName}")
            )
            startActivity(intent)
        }
        // This one is started from the context and carries FLAG_ACTIVITY_NEW_TASK.
        binding.accessibilityButton.setOnClickListener {
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            requireContext().startActivity(intent)
        }
        binding.primarySettingsButton.setOnClickListener {
            startActivity(PermissionHelper.getPermissionSettingsIntent())
        }
        // This entry is only offered where the extra permission check is supported
        if (PermissionHelper.isMiui()) {
            binding.primarySettingsButton.visibility = View.VISIBLE
        }
        // If either first_auto_start_check or auto_start_check is 0, the tips dialog opens with
        // the key as its tag; only when both are nonzero does a tap store 0, turning the check
        // off. Example: both 1, tap, auto_start_check becomes 0, the switch gets gi and the start
        // button is disabled.
        binding.autoStartSwitch.setOnClickListener {
            if (PreferenceHelper.getInt("first_auto_start_check") == 0 || PreferenceHelper.getInt("auto_start_check") == 0) {
                showTipsDialog("auto_start_check")
            } else {
                PreferenceHelper.putInt("auto_start_check", 0)
                refreshStatus()
            }
        }
        // Until first_auto_start_check is nonzero this opens the tips dialog; after that it opens
        // the app details screen and shows a long toast near the top, offset by a quarter of the
        // screen height (a 2400 px screen gives 600).
        binding.autoStartButton.setOnClickListener {
            if (PreferenceHelper.getInt("first_auto_start_check") == 0) {
                showTipsDialog("auto_start_check")
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${requireContext().packageName}")
                requireContext().startActivity(intent)
                Toast.makeText(requireContext(), R.string.az, Toast.LENGTH_LONG)
                    .apply {
                        setGravity(
                            Gravity.TOP,
                            0,
                            ScreenMetrics.getScreenHeight(requireContext()) / 4
                        )
                        show()
                    }
            }
        }
        // Same rule as the auto start switch, using the background run keys.
        binding.backgroundRunSwitch.setOnClickListener {
            if (PreferenceHelper.getInt("first_background_run_check") == 0 || PreferenceHelper.getInt("background_run_check") == 0) {
                showTipsDialog("background_run_check")
            } else {
                PreferenceHelper.putInt("background_run_check", 0)
                refreshStatus()
            }
        }
        // Same flow as the auto start button, using first_background_run_check.
        binding.backgroundRunButton.setOnClickListener {
            if (PreferenceHelper.getInt("first_background_run_check") == 0) {
                showTipsDialog("background_run_check")
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${requireContext().packageName}")
                requireContext().startActivity(intent)
                Toast.makeText(requireContext(), R.string.az, Toast.LENGTH_LONG)
                    .apply {
                        setGravity(
                            Gravity.TOP,
                            0,
                            ScreenMetrics.getScreenHeight(requireContext()) / 4
                        )
                        show()
                    }
            }
        }
        binding.lockSettingsButton.setOnClickListener {
            LockServiceHelper.openLockSettings(requireContext())
        }
        binding.deviceAdminButton.setOnClickListener {
            // Tests whether LockReceiver is an active device admin; if it is, only a short toast
            // appears, otherwise the system add-admin screen opens for that component with an
            // explanation extra.
            if (devicePolicyManager!!.isAdminActive(componentName!!)) {
                Toast.makeText(requireContext(), "已激活", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                intent.putExtra(
                    DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                    componentName
                )
                intent.putExtra(
                    DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    "--其他描述--"
                )
                requireContext().startActivity(intent)
            }
        }
        // Same switch rule, using the lock app keys.
        binding.lockAppSwitch.setOnClickListener {
            if (PreferenceHelper.getInt("first_lock_app_check") == 0 || PreferenceHelper.getInt("lock_app_check") == 0) {
                showTipsDialog("lock_app_check")
            } else {
                PreferenceHelper.putInt("lock_app_check", 0)
                refreshStatus()
            }
        }
        // After the first check passes, this opens LockAppGuideActivity in place of the app
        // details screen.
        binding.lockAppButton.setOnClickListener {
            if (PreferenceHelper.getInt("first_lock_app_check") == 0) {
                showTipsDialog("lock_app_check")
            } else {
                val intent = Intent(requireContext(), LockAppGuideActivity::class.java)
                requireContext().startActivity(intent)
                Toast.makeText(requireContext(), R.string.az, Toast.LENGTH_LONG)
                    .apply {
                        setGravity(
                            Gravity.TOP,
                            0,
                            ScreenMetrics.getScreenHeight(requireContext()) / 4
                        )
                        show()
                    }
            }
        }
        // setOnClickListener makes the view clickable, but onResume runs after this and
        // updateBackgroundState sets isClickable, so that value is the one that holds.
        binding.startButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The tips string serves as the fragment tag, and the dialog lives in childFragmentManager, so
     * it belongs to this dialog.
     */
    private fun showTipsDialog(tips: String) {
        val permissionTipsDialogFragment = PermissionTipsDialogFragment()
        permissionTipsDialogFragment.setOnConfirmListener(object :
            PermissionTipsDialogFragment.OnConfirmListener {
            override fun onConfirm(tag: String) {
                // Repaints the switches and recomputes the start button after the tips dialog
                // confirms.
                refreshStatus()
            }
        })
        // Back presses and outside touches do not close the tips dialog.
        permissionTipsDialogFragment.isCancelable = false
        permissionTipsDialogFragment.show(childFragmentManager, tips)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the service is missing, so componentName is never set in that case.
        devicePolicyManager = requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        componentName = ComponentName(requireContext(), LockReceiver::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the fragment's own layoutInflater rather than the inflater parameter,
        // without attaching to the container.
        binding = DialogPermissionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each status view gets gj when its condition holds and gk otherwise.
        if (XXPermissions.isGranted(requireContext(), "android.permission.SYSTEM_ALERT_WINDOW")) {
            binding.overlayStatus.setBackgroundResource(R.drawable.gj)
        } else {
            binding.overlayStatus.setBackgroundResource(R.drawable.gk)
        }
        if (AccessHelper.isAccessibilityEnabled(requireContext())) {
            binding.accessibilityStatus.setBackgroundResource(R.drawable.gj)
        } else {
            binding.accessibilityStatus.setBackgroundResource(R.drawable.gk)
        }
        if (PermissionHelper.isMiui()) {
            // The operation check only runs where PermissionHelper.isMiui() holds. Elsewhere its status view
            // keeps its layout default.
            if (PermissionHelper.checkOp(10021)) {
                binding.secondaryOpStatus.setBackgroundResource(R.drawable.gj)
            } else {
                binding.secondaryOpStatus.setBackgroundResource(R.drawable.gk)
            }
        }
        // Runs last so the start button reflects the statuses just read.
        refreshStatus()
    }

    private fun refreshStatus() {
        // Any nonzero stored value paints the switch with gh, yet updateBackgroundState requires
        // exactly 1; a stored 2 shows gh while the start button stays disabled.
        if (PreferenceHelper.getInt("background_run_check") == 0) {
            binding.backgroundRunSwitch.setBackgroundResource(R.drawable.gi)
        } else {
            binding.backgroundRunSwitch.setBackgroundResource(R.drawable.gh)
        }
        if (PreferenceHelper.getInt("auto_start_check") == 0) {
            binding.autoStartSwitch.setBackgroundResource(R.drawable.gi)
        } else {
            binding.autoStartSwitch.setBackgroundResource(R.drawable.gh)
        }
        if (PreferenceHelper.getInt("lock_app_check") == 0) {
            binding.lockAppSwitch.setBackgroundResource(R.drawable.gi)
        } else {
            binding.lockAppSwitch.setBackgroundResource(R.drawable.gh)
        }
        updateBackgroundState()
    }

    override fun onStart() {
        super.onStart()
        // The transparent background lets the layout's own shape show without the default dialog
        // frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        val params = dialog!!.window!!.attributes
        val windowManager = requireActivity().windowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Sets the width to seven eighths of the display width and leaves the height alone; a 1080
        // px wide display gives 945 px.
        params.width = dm.widthPixels * 7 / 8
        dialog!!.window!!.attributes = params
    }

    // The done button is only enabled once every permission and check is in place
    private fun updateBackgroundState() {
        // Without PermissionHelper.isMiui(), the operation check counts as passed and does not block the done
        // button.
        val canBackgroundStart = (if (PermissionHelper.isMiui()) {
            PermissionHelper.checkOp(10021)
        } else {
            true
        }) && XXPermissions.isGranted(requireContext(), "android.permission.SYSTEM_ALERT_WINDOW") &&
                AccessHelper.isAccessibilityEnabled(
                    requireContext()
                ) && PreferenceHelper.getInt("background_run_check") == 1 && PreferenceHelper.getInt("auto_start_check") == 1 && PreferenceHelper.getInt("lock_app_check") == 1
        // b2 with clickable true when everything passes, b3 with clickable false otherwise.
        if (canBackgroundStart) {
            binding.startButton.setBackgroundResource(R.drawable.b2)
            binding.startButton.isClickable = true
        } else {
            binding.startButton.setBackgroundResource(R.drawable.b3)
            binding.startButton.isClickable = false
        }
    }
}
