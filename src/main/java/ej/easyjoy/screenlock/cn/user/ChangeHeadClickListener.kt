package ej.easyjoy.screenlock.cn.user

import android.Manifest
import android.view.View
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsTipsDialogFragment

internal class ChangeHeadClickListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // changeHead runs only from the confirm callback passed to the storage-permission check.
        SensitivePermissionsTipsDialogFragment.checkPermissions(activity, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), object : SensitivePermissionsTipsDialogFragment.OnPermissionConfirm {
            override fun onConfirm() {
                activity.changeHead()
            }
        })
    }
}
