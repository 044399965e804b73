package ej.easyjoy.screenlock.cn.ui

import android.content.Intent
import android.view.View
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsDialogFragment
import ej.easyjoy.screenlock.cn.user.UserSettingsActivity

/**
 * Both dialog outcomes do the same thing: open UserSettingsActivity.
 */
class SensitivePermissionClickListener(private val homeFragment: HomeFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        SensitivePermissionsDialogFragment.showSensitivePermissionDialog(
            homeFragment.requireActivity(),
            object : SensitivePermissionsDialogFragment.OnPermissionRequest {
                override fun onRequest() {
                    val intent = Intent(homeFragment.requireContext(), UserSettingsActivity::class.java)
                    // The result comes back to the fragment's onActivityResult under
                    // ad_request_code.
                    homeFragment.startActivityForResult(intent, homeFragment.ad_request_code)
                }

                override fun onConfirm() {
                    val intent = Intent(homeFragment.requireContext(), UserSettingsActivity::class.java)
                    homeFragment.startActivityForResult(intent, homeFragment.ad_request_code)
                }

            })
    }
}
