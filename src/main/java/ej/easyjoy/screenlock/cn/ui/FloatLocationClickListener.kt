/*
 * Opens the floating-button location settings dialog and shows an interstitial ad whenever an item
 * in it is clicked.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View

class FloatLocationClickListener(private val homeFragment: HomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val floatLocationSettingsFragment = FloatLocationSettingsFragment()
        floatLocationSettingsFragment.setOnItemClickListener(
            object : FloatLocationSettingsFragment.OnItemClickListener {
                override fun onClick() {
                    homeFragment.showInterstitialAd()
                }
            }
        )
        // Shown on the activity's fragment manager with an empty tag.
        floatLocationSettingsFragment.show(homeFragment.requireActivity().supportFragmentManager, "")
    }
}
