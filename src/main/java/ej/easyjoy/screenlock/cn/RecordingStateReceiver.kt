/*
 * Redraws the main screen's recording row from ScreenRecordingService.recordState on every
 * broadcast. It can also be called directly with a null intent to draw the current state; the
 * intent is read only for the time text.
 */
package ej.easyjoy.screenlock.cn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View

import ej.easyjoy.easylocker.cn.databinding.ActivityMainBinding
import ej.easyjoy.screenlock.cn.ui.IntentExtras
import ej.easyjoy.screenlock.cn.ui.ScreenRecordingService
import ej.easyjoy.screenlock.cn.ui.TimeUtils

/**
 * Shows the recording state on the main screen: the start button while idle, pause/resume and stop
 * while recording, the state text and the recording time. The service broadcasts each change and,
 * every second, the time.
 */
class RecordingStateReceiver(private val binding: ActivityMainBinding) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The state comes from the service's static field, not the broadcast, so an intent without
        // extras still draws the right buttons.
        val state = ScreenRecordingService.recordState
        val isIdle = state == ScreenRecordingService.RecordState.IDLE
        binding.recordingStartButton.visibility = if (isIdle) View.VISIBLE else View.GONE
        binding.recordingPlayPauseGroup.visibility = if (isIdle) View.GONE else View.VISIBLE
        binding.recordingStopButton.visibility = if (isIdle) View.GONE else View.VISIBLE
        // The button offers resume while paused and pause otherwise.
        binding.recordingPlayPauseTextView.text = if (state == ScreenRecordingService.RecordState.PAUSE) "继续" else "暂停"
        binding.mainRecordingStateTextView.text = when (state) {
            ScreenRecordingService.RecordState.IDLE -> "未在录屏"
            ScreenRecordingService.RecordState.RECORDING -> "正在录屏"
            ScreenRecordingService.RecordState.PAUSE -> "录屏已暂停"
        }
        if (isIdle) {
            // Idle always resets the time to the text for zero.
            binding.mainRecordingTimeTextView.text = TimeUtils.getTimeText(0)
        } else {
            // While recording or paused, the time changes only when the intent carries one; a
            // state-only broadcast or a null intent keeps the last time shown.
            intent?.getStringExtra(IntentExtras.SCREEN_RECORDING_NOTIFICATION_TIME_KEY)?.let { binding.mainRecordingTimeTextView.text = it }
        }
    }
}
