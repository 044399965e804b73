/*
 * Runs a feature only after its runtime permissions are held, and asks for them through a tips
 * dialog when they are not. checkPermissions maps the list through platformPermissions. If
 * XXPermissions reports them all granted, it calls the listener at once; otherwise it shows the
 * dialog with the mapped list and the listener. The dialog's confirm button launches the system
 * request, and the result closes the dialog and calls the listener only when every permission was
 * allowed.
 */
package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.XXPermissions
import ej.easyjoy.easylocker.cn.databinding.FragmentSensitivePermissionTipsDialogBinding

/**
 * Explains why a feature needs runtime permissions, asks for them, and goes on once all are
 * granted. Nothing is shown when they are granted already.
 */
class SensitivePermissionsTipsDialogFragment : DialogFragment() {
    lateinit var binding: FragmentSensitivePermissionTipsDialogBinding
    private var permissions = arrayOf<String>()
    private var onPermissionConfirm: OnPermissionConfirm? = null
    /**
     * Registered as a property initialiser, so the launcher exists while the fragment is being
     * created, before it starts. A single denial closes the dialog without calling the listener,
     * and an empty result map counts as all allowed.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        dismiss()
        if (result.values.all { it }) {
            onPermissionConfirm?.onConfirm()
        }
    }

    interface OnPermissionConfirm {
        fun onConfirm()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background leaves only the layout's own background drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentSensitivePermissionTipsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = "权限申请"
        binding.messageView.text = "该功能需要您授予相应的权限，所有权限仅用于实现该功能。请您点击“确定”后在系统弹窗中允许。"
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener { permissionRequest.launch(permissions) }
    }

    companion object {
        fun checkPermissions(activity: FragmentActivity, permissions: List<String>, listener: OnPermissionConfirm) {
            val asked = platformPermissions(*permissions.toTypedArray())
            if (XXPermissions.isGranted(activity, *asked)) {
                listener.onConfirm()
                return
            }
            val dialog = SensitivePermissionsTipsDialogFragment()
            dialog.permissions = asked
            dialog.onPermissionConfirm = listener
            dialog.show(activity.supportFragmentManager, "sensitive_permissions_tips")
        }

        /** From Android 13 storage is never granted to apps; pictures are asked for in its place. */
        fun platformPermissions(vararg permissions: String): Array<String> = permissions.map {
            // distinct drops the duplicate that appears when both WRITE_EXTERNAL_STORAGE and
            // READ_MEDIA_IMAGES are asked for on API 33: [WRITE_EXTERNAL_STORAGE,
            // READ_MEDIA_IMAGES, CAMERA] becomes [READ_MEDIA_IMAGES, CAMERA].
            if (Build.VERSION.SDK_INT >= 33 && it == Manifest.permission.WRITE_EXTERNAL_STORAGE) Manifest.permission.READ_MEDIA_IMAGES else it
        }.distinct().toTypedArray()
    }
}
