/*
 * Forwards a click to recordingStateGroup only while recordingStartButton is visible. That
 * visibility is read through activity.binding, not through the passed binding.
 */
package ej.easyjoy.screenlock.cn

import android.view.View

import ej.easyjoy.easylocker.cn.databinding.ActivityMainBinding

class RecordingStartClickListener(private val binding: ActivityMainBinding, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.binding.recordingStartButton.visibility == View.VISIBLE) {
            binding.recordingStateGroup.performClick()
        }
    }
}
