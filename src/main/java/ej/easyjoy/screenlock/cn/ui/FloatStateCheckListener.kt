/*
 * Reacts to the floating-ball on/off switch by asking MainActivity to handle the change. The host
 * activity must be MainActivity, or the cast fails.
 */
package ej.easyjoy.screenlock.cn.ui

import android.widget.CompoundButton

import ej.easyjoy.easylocker.cn.databinding.FragmentFloatHomeBinding
import ej.easyjoy.screenlock.cn.MainActivity

internal class FloatStateCheckListener(
    private val binding: FragmentFloatHomeBinding,
    private val fragment: FloatHomeFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Changes that already match the stored state are ignored. For example, when the switch is
        // reverted below to false while state_float_open is not 1, the re-entered call stops here.
        if (isChecked == (DataShare.getValue("state_float_open") == 1)) {
            return
        }
        val context = fragment.requireActivity() as MainActivity
        // If checkFloatButton returns false, a turn-on attempt is undone.
        if (!context.checkFloatButton()) {
            if (isChecked) {
                binding.floatStateCheck.isChecked = false
            }
        }
    }
}
