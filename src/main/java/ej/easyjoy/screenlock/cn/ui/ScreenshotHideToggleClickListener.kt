/*
 * Handles clicks on the screenshot-hide row. VIP users get the switch flipped, which notifies its
 * change listener. Other users only see the no-VIP view, and the switch stays unchanged.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View

import ej.easyjoy.easylocker.cn.databinding.FragmentFloatHomeBinding

internal class ScreenshotHideToggleClickListener(
    private val binding: FragmentFloatHomeBinding,
    private val fragment: FloatHomeFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!fragment.isVip) {
            fragment.showNoVipView()
        } else {
            binding.screenshotHideFloatCheck.isChecked =
                !binding.screenshotHideFloatCheck.isChecked
        }
    }

}
