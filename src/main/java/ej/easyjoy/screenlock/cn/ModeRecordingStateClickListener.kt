/*
 * On a click, this always checks the recording-mode button. Only while the recording service is
 * idle does it also click recordingStateGroup, so that group's click runs just from the idle
 * state.
 */
package ej.easyjoy.screenlock.cn

import android.view.View

import ej.easyjoy.easylocker.cn.databinding.ActivityMainBinding
import ej.easyjoy.screenlock.cn.ui.ScreenRecordingService

class ModeRecordingStateClickListener(private val binding: ActivityMainBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.recordingModelButton.isChecked = true
        if (ScreenRecordingService.recordState == ScreenRecordingService.RecordState.IDLE) {
            binding.recordingStateGroup.performClick()
        }
    }
}
