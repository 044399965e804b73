/*
 * Opens the default-location picker dialog only after three checks pass in order: the user is VIP,
 * the force-default-location switch is on, and the floating ball is open (state_float_open equals
 * 1). A failed VIP check shows the no-VIP view and the other failed checks show a short toast,
 * each ending the click. Choosing an item in the dialog triggers the fragment's interstitial ad.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View
import android.widget.Toast

import ej.easyjoy.easylocker.cn.databinding.FragmentFloatHomeBinding

internal class FloatDefaultLocationClickListener(
    private val binding: FragmentFloatHomeBinding,
    private val fragment: FloatHomeFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (!fragment.isVip) {
            fragment.showNoVipView()
            return
        }
        if (!binding.floatDefaultLocationCheck.isChecked) {
            Toast.makeText(fragment.requireContext(), "请先打开强制回到默认位置", Toast.LENGTH_SHORT).show()
            return
        }
        if (DataShare.getValue("state_float_open") == 1) {
            val dialog = FloatLocationDialogFragment()
            dialog.setOnItemClickListener(object : FloatLocationDialogFragment.OnItemClickListener {
                override fun onClick() {
                    fragment.showInterstitialAd()
                }

            })
            dialog.show(fragment.requireActivity().supportFragmentManager, "start_location")
        } else {
            Toast.makeText(fragment.requireContext(), "请先打开悬浮球", Toast.LENGTH_SHORT).show()
        }
    }
}
