package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.view.View
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.amusement.AmusementActivity
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsDialogFragment

class SensitivePermissionClickListener(private val fragment: MainActivity) : View.OnClickListener {
    /**
     * Both callbacks start the same activity with ad_request_code, so the result reaches the
     * fragment whichever button is chosen.
     */
    override fun onClick(view: View?) {
        SensitivePermissionsDialogFragment.showSensitivePermissionDialog(fragment,
            object : SensitivePermissionsDialogFragment.OnPermissionRequest {
                override fun onRequest() {
                    fragment.startActivityForResult(Intent(fragment, AmusementActivity::class.java), fragment.ad_request_code)
                }

                override fun onConfirm() {
                    fragment.startActivityForResult(Intent(fragment, AmusementActivity::class.java), fragment.ad_request_code)
                }
            })
    }
}
