/*
 * Toggles the ad-hiding checkbox when its row is tapped, but only for VIP users; a tap from a
 * non-VIP user opens the fragment's no-VIP view instead.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View
import ej.easyjoy.easylocker.cn.databinding.FragmentHomeBinding

class AdHideClickListener(private val binding: FragmentHomeBinding, private val fragment: HomeFragment)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!fragment.isVip) {
            fragment.showNoVipView()
        } else {
            binding.adHideCheck.isChecked = !binding.adHideCheck.isChecked
        }
    }
}
