/*
 * Keeps the mode buttons in step with swipes. Selecting page 0 checks the float-mode button and
 * any other page checks the recording-mode button, whose listeners then update the header.
 */
package ej.easyjoy.screenlock.cn

import androidx.viewpager.widget.ViewPager

import ej.easyjoy.easylocker.cn.databinding.ActivityMainBinding

class MainPageChangeListener(private val binding: ActivityMainBinding) : ViewPager.OnPageChangeListener {
    /**
     * Scroll progress and scroll state changes are ignored.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            binding.floatModelButton.isChecked = true
        } else {
            binding.recordingModelButton.isChecked = true
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
