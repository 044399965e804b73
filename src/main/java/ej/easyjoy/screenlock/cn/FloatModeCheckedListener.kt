/*
 * When the float-mode button turns checked, this shows the first pager page and rearranges the
 * header; unchecking does nothing. With recording idle, the float state group and the recording
 * quick button show. Otherwise the recording group stays and the float quick button shows instead.
 */
package ej.easyjoy.screenlock.cn

import android.view.View
import android.widget.CompoundButton

import ej.easyjoy.easylocker.cn.R
import ej.easyjoy.easylocker.cn.databinding.ActivityMainBinding
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.ScreenRecordingService

class FloatModeCheckedListener(private val binding: ActivityMainBinding) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            binding.viewPager.currentItem = 0
            if (ScreenRecordingService.recordState == ScreenRecordingService.RecordState.IDLE) {
                binding.titleView.text = "悬浮球"
                binding.mainFloatStateGroup.visibility = View.VISIBLE
                binding.mainRecordingStateGroup.visibility = View.GONE
                binding.mainRecordingQsButton.visibility = View.VISIBLE
                binding.mainFloatQsButton.visibility = View.GONE
            } else {
                binding.mainFloatStateGroup.visibility = View.GONE
                binding.mainRecordingStateGroup.visibility = View.VISIBLE
                binding.mainRecordingQsButton.visibility = View.GONE
                binding.mainFloatQsButton.visibility = View.VISIBLE
                // Only a stored 1 selects the on icon; any other value shows the off icon.
                if (DataShare.getValue("state_float_open") == 1) {
                    binding.mainFloatQsButton.setImageResource(R.drawable.main_float_button_state_on_small_icon)
                } else {
                    binding.mainFloatQsButton.setImageResource(R.drawable.main_float_button_state_off_small_icon)
                }
            }
        }
    }
}
