package ej.easyjoy.screenlock.cn.permission

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ej.easyjoy.easylocker.cn.databinding.FragmentSensitivePermissionTipsDialogBinding

/**
 * Minimal version written by the user developer (the perm developer owns this class): explains and
 * requests runtime permissions, then goes on with onConfirm once they are granted.
 */
class SensitivePermissionsTipsDialogFragment : DialogFragment() {
    lateinit var binding: FragmentSensitivePermissionTipsDialogBinding
    private var permissions: List<String> = listOf()
    private var onPermissionConfirm: OnPermissionConfirm? = null
    private val request = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.all { it }) {
            onPermissionConfirm?.onConfirm()
        }
        dismiss()
    }

    interface OnPermissionConfirm {
        fun onConfirm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSensitivePermissionTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleView.text = "权限申请"
        binding.messageView.text = "此功能需要您授予相应权限。"
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { request.launch(permissions.toTypedArray()) }
    }

    companion object {
        fun checkPermissions(activity: FragmentActivity, permissions: List<String>, l: OnPermissionConfirm) {
            if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
                l.onConfirm()
                return
            }
            val fragment = SensitivePermissionsTipsDialogFragment()
            fragment.permissions = permissions
            fragment.onPermissionConfirm = l
            fragment.show(activity.supportFragmentManager, "sensitive_permission_tips")
        }
    }
}
