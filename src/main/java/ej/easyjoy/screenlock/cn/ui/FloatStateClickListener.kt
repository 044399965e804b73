/*
 * Toggles the floating state window from the sensitive-permission dialog, with state_float_open
 * set to 1 meaning open. Both dialog callbacks run the same toggle, which closes an open window,
 * or opens one only if the fragment's permission check passes.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View
import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.FragmentHomeBinding
import ej.easyjoy.screenlock.cn.permission.SensitivePermissionsDialogFragment

class FloatStateClickListener(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SensitivePermissionsDialogFragment.showSensitivePermissionDialog(
            fragment.requireActivity(),
            object : SensitivePermissionsDialogFragment.OnPermissionRequest {
                override fun onRequest() {
                    // Only the exact value 1 counts as open; any other stored value takes the
                    // opening branch.
                    if (DataShare.getValue("state_float_open") == 1) {
                        DataShare.putValue("state_float_open", 0)
                        fragment.closeFloatWindow()
                        binding.floatStateButton.setImageResource(R.drawable.main_float_state_uncheck_icon)
                    } else {
                        // Permission is checked before saving, so 1 is written only when the
                        // window is about to be shown.
                        if (fragment.checkPermission()) {
                            DataShare.putValue("state_float_open", 1)
                            binding.floatStateButton.setImageResource(R.drawable.main_float_state_check_icon)
                            // The interstitial ad is shown only on a successful open, not on close
                            // or refusal.
                            fragment.showFloatWindow()
                            fragment.showInterstitialAd()
                        } else {
                            // Without permission the fragment's permission dialog is shown and the
                            // state is forced back to 0 with the unchecked icon.
                            fragment.showPermissionDialog()
                            DataShare.putValue("state_float_open", 0)
                            binding.floatStateButton.setImageResource(R.drawable.main_float_state_uncheck_icon)
                        }
                    }
                }

                override fun onConfirm() {
                    // Same toggle as onRequest, so either dialog outcome switches the window
                    // state.
                    if (DataShare.getValue("state_float_open") == 1) {
                        DataShare.putValue("state_float_open", 0)
                        fragment.closeFloatWindow()
                        binding.floatStateButton.setImageResource(R.drawable.main_float_state_uncheck_icon)
                    } else {
                        if (fragment.checkPermission()) {
                            DataShare.putValue("state_float_open", 1)
                            binding.floatStateButton.setImageResource(R.drawable.main_float_state_check_icon)
                            fragment.showFloatWindow()
                            fragment.showInterstitialAd()
                        } else {
                            fragment.showPermissionDialog()
                            DataShare.putValue("state_float_open", 0)
                            binding.floatStateButton.setImageResource(R.drawable.main_float_state_uncheck_icon)
                        }
                    }
                }


            }
        )

    }
}
