/*
 * On click, shows the sensitive-permission dialog for the home activity, and either of its
 * callbacks starts UserSettingsActivity for a result, so the activity's own result handling
 * decides what follows.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.view.View
import ej.easyjoy.screenlock.cn.MainActivity
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsDialogFragment
import ej.easyjoy.screenlock.cn.user.UserSettingsActivity

/**
 * Both dialog outcomes do the same thing: open UserSettingsActivity.
 */
class UserSensitivePermissionClickListener(private val activity: MainActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        SensitivePermissionsDialogFragment.showSensitivePermissionDialog(
            activity,
            object : SensitivePermissionsDialogFragment.OnPermissionRequest {
                override fun onRequest() {
                    val intent = Intent(activity, UserSettingsActivity::class.java)
                    // The result comes back to the home page under ad_request_code.
                    activity.startActivityForResult(intent, activity.ad_request_code)
                }

                override fun onConfirm() {
                    // Identical to onRequest, so which button led here cannot be told from the
                    // result.
                    val intent = Intent(activity, UserSettingsActivity::class.java)
                    activity.startActivityForResult(intent, activity.ad_request_code)
                }

            })
    }
}
