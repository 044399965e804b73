/*
 * Loads a native ad into adLayout, then reposts itself on the fragment handler, so ads refresh
 * until the callback is removed.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager

class AdRefreshRunnable(private val homeFragment: HomeFragment) : Runnable {

    override fun run() {
        AdManager.getInstance().showNativeAd(homeFragment.requireActivity(), homeFragment.binding.adLayout, "7042782046286280", "946152236", 5950000021, "946804981", object : AdListener() {
            override fun adError(message: String?) {
                super.adError(message)
                // A failed load only hides the layout; the next run is still scheduled.
                homeFragment.binding.adLayout.visibility = View.GONE
            }

            override fun adShow() {

            }

            override fun adClose() {

            }

            override fun adClick() {

            }
        })
        // 60 * 2 * 1000 = 120000 ms, counted from this request, not from when the ad loads.
        homeFragment.handler.postDelayed(this, (60 * 2 * 1000).toLong())
    }
}
