/*
 * When the recording-mode button turns checked, this sets the recording title and shows the
 * recording state group and the float quick button. It also sets that button's icon from the
 * stored state_float_open flag and moves the pager to page 1.
 */
package ej.easyjoy.screenlock.cn

import android.view.View
import android.widget.CompoundButton

import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ActivityMainBinding
import ej.easyjoy.screenlock.cn.ui.DataShare

class RecordingModeCheckedListener(private val binding: ActivityMainBinding) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.titleView.text = "录屏"
            binding.mainFloatStateGroup.visibility = View.GONE
            binding.mainRecordingStateGroup.visibility = View.VISIBLE
            binding.mainRecordingQsButton.visibility = View.GONE
            binding.mainFloatQsButton.visibility = View.VISIBLE
            if (DataShare.getValue("state_float_open") == 1) {
                binding.mainFloatQsButton.setImageResource(R.drawable.main_float_button_state_on_small_icon)
            } else {
                binding.mainFloatQsButton.setImageResource(R.drawable.main_float_button_state_off_small_icon)
            }
            // The pager moves last; the page listener then checks this button again, but it is
            // already checked, so no second pass runs.
            binding.viewPager.currentItem = 1
        }
    }
}
