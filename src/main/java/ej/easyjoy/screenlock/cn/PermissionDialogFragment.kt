package ej.easyjoy.screenlock.cn

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.app.DialogFragment
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.app.ui.dialog.binding.PermissionDialogBinding

import com.hjq.permissions.j

import ej.easyjoy.easylocker.cn.R

class PermissionDialogFragment : DialogFragment() {

    lateinit var binding: PermissionDialogBinding
    private var devicePolicyManager: DevicePolicyManager? = null
    private var componentName: ComponentName? = null

    /**
     * Views are only reachable here once onCreateView has assigned binding, so every listener
     * below depends on that call having run first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.overlayPermissionButton.setOnClickListener {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${requireContext().packageName}")
            )
            startActivity(intent)
        }
        binding.accessibilityButton.setOnClickListener {
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            requireContext().startActivity(intent)
        }
        binding.opPermissionButton.setOnClickListener {
            startActivity(getPermissionIntent())
        }
        // This entry is only offered where the extra permission check is supported
        if (isSupported) {
            binding.opPermissionButton.visibility = View.VISIBLE
        }
        binding.autoStartCheck.setOnClickListener {
            // A check the tips dialog has not yet been shown for, or that is still unset, opens
            // the tips dialog. Clicking an already-set check clears it to 0. This class never
            // writes 1 to these keys.
            if (SpUtils.getInt("first_auto_start_check") == 0 || SpUtils.getInt("auto_start_check") == 0) {
                showTipsDialog("auto_start_check")
            } else {
                SpUtils.putInt("auto_start_check", 0)
                refreshStatus()
            }
        }
        binding.autoStartButton.setOnClickListener {
            // Until the first-time flag is nonzero, the tips dialog is shown in place of the
            // settings screen.
            if (SpUtils.getInt("first_auto_start_check") == 0) {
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
                            ScreenUtils.getScreenHeight(requireContext()) / 4
                        )
                        show()
                    }
            }
        }
        binding.backgroundRunCheck.setOnClickListener {
            if (SpUtils.getInt("first_background_run_check") == 0 || SpUtils.getInt("background_run_check") == 0) {
                showTipsDialog("background_run_check")
            } else {
                SpUtils.putInt("background_run_check", 0)
                refreshStatus()
            }
        }
        binding.backgroundRunButton.setOnClickListener {
            if (SpUtils.getInt("first_background_run_check") == 0) {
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
                            ScreenUtils.getScreenHeight(requireContext()) / 4
                        )
                        show()
                    }
            }
        }
        binding.deviceSettingsButton.setOnClickListener {
            DeviceAdminUtils.openDeviceSettings(requireContext())
        }
        binding.deviceAdminButton.setOnClickListener {
            // Both fields are set in onCreate, which always runs before this view exists, so the
            // non-null assertions hold for any click.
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
        binding.lockAppCheck.setOnClickListener {
            if (SpUtils.getInt("first_lock_app_check") == 0 || SpUtils.getInt("lock_app_check") == 0) {
                showTipsDialog("lock_app_check")
            } else {
                SpUtils.putInt("lock_app_check", 0)
                refreshStatus()
            }
        }
        binding.lockAppButton.setOnClickListener {
            if (SpUtils.getInt("first_lock_app_check") == 0) {
                showTipsDialog("lock_app_check")
            } else {
                val intent = Intent(requireContext(), LockAppGuideActivity::class.java)
                requireContext().startActivity(intent)
                Toast.makeText(requireContext(), R.string.az, Toast.LENGTH_LONG)
                    .apply {
                        setGravity(
                            Gravity.TOP,
                            0,
                            ScreenUtils.getScreenHeight(requireContext()) / 4
                        )
                        show()
                    }
            }
        }
        binding.doneButton.setOnClickListener {
            dismiss()
        }
    }

    private fun showTipsDialog(tips: String) {
        val permissionTipsDialogFragment = PermissionTipsDialogFragment()
        permissionTipsDialogFragment.setOnConfirmListener(object :
            PermissionTipsDialogFragment.OnConfirmListener {
            // The result is re-read on confirm because the tips dialog may have changed the stored
            // checks while it was open.
            override fun onConfirm(tag: String) {
                refreshStatus()
            }
        })
        // Back and outside taps cannot dismiss the tips dialog, so leaving it always goes through
        // the confirm path and its refresh.
        permissionTipsDialogFragment.isCancelable = false
        // The preference key doubles as the fragment tag.
        permissionTipsDialogFragment.show(childFragmentManager, tips)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        devicePolicyManager = requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        componentName = ComponentName(requireContext(), LockReceiver::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PermissionDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Statuses are re-read on every resume because the user comes back here from the system
     * settings screens opened above.
     */
    override fun onResume() {
        super.onResume()
        if (j.a(requireContext(), "android.permission.SYSTEM_ALERT_WINDOW")) {
            binding.overlayPermissionStatus.setBackgroundResource(R.drawable.gj)
        } else {
            binding.overlayPermissionStatus.setBackgroundResource(R.drawable.gk)
        }
        if (AccessibilityUtils.isServiceEnabled(requireContext())) {
            binding.accessibilityStatus.setBackgroundResource(R.drawable.gj)
        } else {
            binding.accessibilityStatus.setBackgroundResource(R.drawable.gk)
        }
        if (isSupported) {
            // The operation check only runs where isSupported holds. Elsewhere its status view
            // keeps its layout default.
            if (checkOp(10021)) {
                binding.opPermissionStatus.setBackgroundResource(R.drawable.gj)
            } else {
                binding.opPermissionStatus.setBackgroundResource(R.drawable.gk)
            }
        }
        refreshStatus()
    }

    private fun refreshStatus() {
        if (SpUtils.getInt("background_run_check") == 0) {
            binding.backgroundRunCheck.setBackgroundResource(R.drawable.gi)
        } else {
            binding.backgroundRunCheck.setBackgroundResource(R.drawable.gh)
        }
        if (SpUtils.getInt("auto_start_check") == 0) {
            binding.autoStartCheck.setBackgroundResource(R.drawable.gi)
        } else {
            binding.autoStartCheck.setBackgroundResource(R.drawable.gh)
        }
        if (SpUtils.getInt("lock_app_check") == 0) {
            binding.lockAppCheck.setBackgroundResource(R.drawable.gi)
        } else {
            binding.lockAppCheck.setBackgroundResource(R.drawable.gh)
        }
        updateBackgroundState()
    }

    override fun onStart() {
        super.onStart()
        // The window background is made fully transparent so only the layout's own background is
        // drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        val params = dialog!!.window!!.attributes
        val windowManager = requireActivity().windowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Multiplying before dividing keeps integer precision. A 1080 px wide screen gives a 945
        // px dialog.
        params.width = dm.widthPixels * 7 / 8
        dialog!!.window!!.attributes = params
    }

    // The done button is only enabled once every permission and check is in place
    private fun updateBackgroundState() {
        // Without isSupported, the operation check counts as passed and does not block the done
        // button.
        val canBackgroundStart = (if (isSupported) {
            checkOp(10021)
        } else {
            true
        }) && j.a(requireContext(), "android.permission.SYSTEM_ALERT_WINDOW") &&
                AccessibilityUtils.isServiceEnabled(
                    requireContext()
                ) && SpUtils.getInt("background_run_check") == 1 && SpUtils.getInt("auto_start_check") == 1 && SpUtils.getInt("lock_app_check") == 1
        if (canBackgroundStart) {
            binding.doneButton.setBackgroundResource(R.drawable.b2)
            // setOnClickListener turns clickability back on, so this has to run after the
            // listeners are attached. onResume runs after onViewCreated, which keeps that order.
            binding.doneButton.isClickable = true
        } else {
            binding.doneButton.setBackgroundResource(R.drawable.b3)
            // With clickability off, the done button's listener does not fire, so the dialog can
            // still be closed through the close button.
            binding.doneButton.isClickable = false
        }
    }
}
