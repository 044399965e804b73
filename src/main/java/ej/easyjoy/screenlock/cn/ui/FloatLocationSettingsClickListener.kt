/*
 * Opens the floating-location settings dialog on click, with a callback so that choosing one of
 * its items shows the fragment's interstitial ad. A new dialog instance is built for each click.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View
import ej.easyjoy.screenlock.cn.FloatLocationSettingsFragment

internal class FloatLocationSettingsClickListener(
    private val fragment: FloatHomeFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val dialog = FloatLocationSettingsFragment()
        dialog.setOnItemClickListener(object : FloatLocationSettingsFragment.OnItemClickListener {
            override fun onClick() {
                fragment.showInterstitialAd()
            }

        })
        dialog.show(fragment.requireActivity().supportFragmentManager, "")
    }
}
