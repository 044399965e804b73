/*
 * Guards the screenshot-hide-float switch. When a non-VIP user tries to turn it on, the switch is
 * unchecked, the state is stored as false and the no-VIP view is shown; in every other case the
 * new checked state is stored as is.
 */
package ej.easyjoy.screenlock.cn.ui

import android.widget.CompoundButton
import ej.easyjoy.easylocker.cn.databinding.FragmentHomeBinding

class ScreenshotHideFloatCheckedListener(private val binding: FragmentHomeBinding, private val fragment: HomeFragment)
    : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked && !fragment.isVip) {
            binding.screenshotHideFloatCheck.isChecked = false
            DataShare.putValue("screenshot_hide_float_state", false)
            fragment.showNoVipView()
            return
        }
        if (isChecked) DataShare.putValue("screenshot_hide_float_state", true) else DataShare.putValue("screenshot_hide_float_state", false)
    }
}
