package ej.easyjoy.screenlock.cn.user

import android.Manifest
import android.os.Build
import android.view.View
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsTipsDialogFragment

internal class ChangeHeadClickListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // changeHead runs only from the confirm callback passed to the storage-permission check.
        // From Android 13 on, reading images is its own permission and storage writing is never granted.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        SensitivePermissionsTipsDialogFragment.checkPermissions(activity, listOf(permission), object : SensitivePermissionsTipsDialogFragment.OnPermissionConfirm {
            override fun onConfirm() {
                activity.changeHead()
            }
        })
    }
}
