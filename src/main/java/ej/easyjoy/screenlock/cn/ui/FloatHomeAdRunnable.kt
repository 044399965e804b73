/*
 * Shows a native ad in the fragment's ad container and repeats through the fragment's handler, so
 * it keeps running until something removes it from that handler. Each run makes the container
 * visible again, even if an earlier run hid it after an ad error.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View

import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager

// Shows the native ad and reschedules itself every two minutes.
internal class FloatHomeAdRunnable(private val fragment: FloatHomeFragment) : Runnable {

    override fun run() {
        fragment.binding.adLayout.visibility = View.VISIBLE
        AdManager.getInstance().showNativeAd(
            fragment.requireActivity(),
            fragment.binding.adLayout,
            "YOUR_NATIVE_AD_ID_1",
            "YOUR_NATIVE_AD_ID_2",
            0L,
            "YOUR_NATIVE_AD_ID_3",
            object : AdListener() {
                override fun adShow() {

                }

                override fun adClick() {

                }

                override fun adClose() {

                }

                // On failure both the ad container and its divider are hidden, and the next
                // scheduled run makes only the container visible again.
                override fun adError(message: String?) {
                    super.adError(message)
                    fragment.binding.adLayout.visibility = View.GONE
                    fragment.binding.adDividerView.visibility = View.GONE
                }

            })
        // The repost comes right after the request, whether or not the ad loads.
        fragment.handler.postDelayed(this, 120000)
    }

}
