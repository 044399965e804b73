/*
 * Keeps the screenshot-hides-float preference in step with its switch, and only VIP users can turn
 * it on.
 */
package ej.easyjoy.screenlock.cn.ui

import android.widget.CompoundButton

import ej.easyjoy.easylocker.cn.databinding.FragmentFloatHomeBinding

internal class ScreenshotHideFloatListener(
    private val binding: FragmentFloatHomeBinding,
    private val fragment: FloatHomeFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // For a non-VIP user the switch is reverted and false is stored. The revert re-enters this
        // method with false, which only stores false again.
        if (isChecked && !fragment.isVip) {
            binding.screenshotHideFloatCheck.isChecked = false
            DataShare.putValue("screenshot_hide_float_state", false)
            fragment.showNoVipView()
            return
        }
        if (isChecked) {
            DataShare.putValue("screenshot_hide_float_state", true)
        } else {
            DataShare.putValue("screenshot_hide_float_state", false)
        }
    }

}
