/*
 * Flips the force-default-location switch when its row is clicked. Each assignment to isChecked
 * notifies the switch's change listener, so the row click leads to whatever that listener does for
 * a direct tap.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View

import ej.easyjoy.easylocker.cn.databinding.FragmentFloatHomeBinding

internal class FloatDefaultLocationToggleClickListener(
    private val binding: FragmentFloatHomeBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (binding.floatDefaultLocationCheck.isChecked) {
            binding.floatDefaultLocationCheck.isChecked = false
        } else {
            binding.floatDefaultLocationCheck.isChecked = true
        }
    }
}
