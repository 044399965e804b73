/*
 * Tapping the screenshot-hide-float row flips its checkbox for VIP users and shows the fragment's
 * no-VIP view for everyone else.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View
import ej.easyjoy.easylocker.cn.databinding.FragmentHomeBinding

class ScreenshotHideFloatClickListener(private val binding: FragmentHomeBinding, private val fragment: HomeFragment)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!fragment.isVip) {
            fragment.showNoVipView()
        } else {
            binding.screenshotHideFloatCheck.isChecked = !binding.screenshotHideFloatCheck.isChecked
        }
    }
}
