/*
 * Handles the ad-hide switch: non-VIP users are refused, otherwise the choice is saved under
 * ad_hide_state and the ad views are hidden or shown to match.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View
import android.widget.CompoundButton
import ej.easyjoy.easylocker.cn.databinding.FragmentHomeBinding

class AdHideCheckListener(
    private val binding: FragmentHomeBinding,
    private val fragment: HomeFragment
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked && !fragment.isVip) {
            // Unchecking here fires this listener again with isChecked false, so the else branch
            // also runs and shows the ads.
            binding.adHideCheck.isChecked = false
            DataShare.putValue("ad_hide_state", false)
            fragment.showNoVipView()
            return
        }
        if (isChecked) {
            DataShare.putValue("ad_hide_state", true)
            binding.adLayout.visibility = View.GONE
            binding.bannerContainer.visibility = View.GONE
            // Stops the pending ad refresh loop; unchecking does not repost it here.
            fragment.handler.removeCallbacks(fragment.runnable)
        } else {
            binding.adLayout.visibility = View.VISIBLE
            binding.bannerContainer.visibility = View.VISIBLE
            DataShare.putValue("ad_hide_state", false)
        }
    }
}
