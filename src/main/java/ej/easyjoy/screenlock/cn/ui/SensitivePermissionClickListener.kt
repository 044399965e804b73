/*
 * Shows the sensitive-permission dialog when the bound view is tapped, and launches
 * AmusementActivity for a result from either of the dialog's callbacks.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.view.View
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.amusement.AmusementActivity
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsDialogFragment

class SensitivePermissionClickListener(private val activity: MainActivity) : View.OnClickListener {
    /**
     * Both callbacks start the same activity with ad_request_code, so the result reaches the
     * MainActivity whichever button is chosen.
     */
    override fun onClick(view: View?) {
        SensitivePermissionsDialogFragment.showSensitivePermissionDialog(activity,
            object : SensitivePermissionsDialogFragment.OnPermissionRequest {
                override fun onRequest() {
                    // Under the platform's activity-result mechanism, the outcome is delivered to
                    // MainActivity's onActivityResult with ad_request_code, so that handler must
                    // recognise this code.
                    activity.startActivityForResult(Intent(activity, AmusementActivity::class.java), activity.ad_request_code)
                }

                override fun onConfirm() {
                    activity.startActivityForResult(Intent(activity, AmusementActivity::class.java), activity.ad_request_code)
                }
            })
    }
}
