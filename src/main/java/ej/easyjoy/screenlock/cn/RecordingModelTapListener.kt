/*
 * Turns an unchecked recording-mode button on when tapped, which fires its checked-change listener
 * once; a checked button is left alone.
 */
package ej.easyjoy.screenlock.cn

import android.view.View

import ej.easyjoy.easylocker.cn.databinding.ActivityMainBinding

class RecordingModelTapListener(private val binding: ActivityMainBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!binding.recordingModelButton.isChecked) {
            binding.recordingModelButton.isChecked = true
        }
    }
}
