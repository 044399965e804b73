/*
 * Flips the floating-ball switch when its row is clicked. The assignment notifies the switch's
 * change listener, so the outcome depends on that listener.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View

import ej.easyjoy.easylocker.cn.databinding.FragmentFloatHomeBinding

internal class FloatStateToggleClickListener(
    private val binding: FragmentFloatHomeBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (binding.floatStateCheck.isChecked) {
            binding.floatStateCheck.isChecked = false
        } else {
            binding.floatStateCheck.isChecked = true
        }
    }
}
