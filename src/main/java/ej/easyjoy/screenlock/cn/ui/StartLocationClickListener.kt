/*
 * Opens the float-ball start-location picker for VIP users while the float ball is on, and shows
 * an interstitial ad when an item in the picker is clicked. Non-VIP users get the no-VIP view
 * instead.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View
import android.widget.Toast

class StartLocationClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!fragment.isVip) {
            fragment.showNoVipView()
            return
        }
        // The dialog opens only when state_float_open equals 1; any other value shows the toast
        // instead.
        if (DataShare.getValue("state_float_open") == 1) {
            val locationDialog = FloatLocationDialogFragment()
            locationDialog.setOnItemClickListener(object : FloatLocationDialogFragment.OnItemClickListener {
                override fun onClick() {
                    fragment.showInterstitialAd()
                }
            })
            locationDialog.show(fragment.requireActivity().supportFragmentManager, "start_location")
        } else Toast.makeText(fragment.requireContext(), "请先打开悬浮球", Toast.LENGTH_SHORT).show()
    }
}
