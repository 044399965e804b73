/*
 * On a click, this switches to float mode only while recording is idle, then always forwards the
 * click to floatStateButton, so its own handler runs either way.
 */
package ej.easyjoy.screenlock.cn

import android.view.View

import ej.easyjoy.easylocker.cn.databinding.ActivityMainBinding
import ej.easyjoy.screenlock.cn.ui.ScreenRecordingService

class ModeFloatStateClickListener(private val binding: ActivityMainBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ScreenRecordingService.recordState == ScreenRecordingService.RecordState.IDLE) {
            binding.floatModelButton.isChecked = true
        }
        binding.floatStateButton.performClick()
    }
}
