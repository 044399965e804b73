/*
 * Handles the switch that forces the floating ball back to its default location. Checking it
 * stores true under the preference and gives the title the light text colour. Only VIP users can
 * uncheck it, which stores false and uses the dark colour. For other users the switch is forced
 * back on and replaced by the disabled-switch view, so the stored value stays true.
 */
package ej.easyjoy.screenlock.cn.ui

import android.view.View
import android.widget.CompoundButton

import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.FragmentFloatHomeBinding

internal class FloatDefaultLocationCheckListener(
    private val binding: FragmentFloatHomeBinding,
    private val fragment: FloatHomeFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            DataShare.putValue("state_float_back_default_location", true)
            binding.floatLocationTitleView.setTextColor(fragment.resources.getColor(R.color.main_text_light_color))
        } else {
            if (!fragment.isVip) {
                fragment.showNoVipView()
                // Setting isChecked back to true inside this callback re-enters onCheckedChanged
                // with true, which rewrites the preference and title colour before the views are
                // swapped below.
                binding.floatDefaultLocationCheck.isChecked = true
                binding.floatDefaultLocationCheck.visibility = View.GONE
                binding.floatDefaultLocationUnableCheck.visibility = View.VISIBLE
                return
            }
            binding.floatLocationTitleView.setTextColor(fragment.resources.getColor(R.color.main_text_dark_color))
            DataShare.putValue("state_float_back_default_location", false)
        }
    }

}
