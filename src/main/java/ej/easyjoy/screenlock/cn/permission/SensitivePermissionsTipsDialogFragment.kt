package ej.easyjoy.screenlock.cn.permission

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ej.easyjoy.easylocker.cn.databinding.FragmentSensitivePermissionTipsDialogBinding

/**
 * Explains the runtime permissions a feature needs, asks for them, and goes on once all are
 * granted. The perm developer owns the full class; this is the part the recording screen calls.
 */
class SensitivePermissionsTipsDialogFragment : DialogFragment() {

    interface OnPermissionConfirm {
        fun onConfirm()
    }

    lateinit var binding: FragmentSensitivePermissionTipsDialogBinding
    private var onConfirm: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSensitivePermissionTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = "权限申请"
        binding.messageView.text = "此功能需要您授予相应的权限，否则将无法使用。"
        binding.confirmButton.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    companion object {
        fun checkPermissions(activity: FragmentActivity, permissions: List<String>, listener: OnPermissionConfirm) {
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                listener.onConfirm()
                return
            }
            val fragment = SensitivePermissionsTipsDialogFragment()
            fragment.onConfirm = {
                var launcher: ActivityResultLauncher<Array<String>>? = null
                launcher = activity.activityResultRegistry.register(
                    "sensitive_permissions", ActivityResultContracts.RequestMultiplePermissions()
                ) { result ->
                    launcher?.unregister()
                    if (result.isNotEmpty() && result.values.all { it }) listener.onConfirm()
                }
                launcher.launch(missing.toTypedArray())
            }
            fragment.show(activity.supportFragmentManager, "sensitive_permissions_tips")
        }
    }
}
