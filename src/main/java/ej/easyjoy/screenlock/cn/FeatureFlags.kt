/*
 * Fixed lookup tables for the float pages: canShowFloat always returns true, and ids 6 to 13 map
 * to a display name and a drawable.
 */
package ej.easyjoy.screenlock.cn

import androidx.annotation.DrawableRes
import ej.easyjoy.easylocker.cn.R

/**
 * Switches and names of the older float pages: the custom float buttons 6 to 13 (the ids of
 * ui.FloatButtonUtils) with their names and icons.
 */
object FeatureFlags {
    fun canShowFloat(): Boolean = true

    /**
     * Any id outside 6 to 13 yields an empty name rather than an error.
     */
    fun getButtonName(id: Int): CharSequence = when (id) {
        6 -> "发现精彩"
        7 -> "手电筒"
        8 -> "截图"
        9 -> "录屏"
        10 -> "设置"
        11 -> "日历"
        12 -> "相机"
        13 -> "相册"
        else -> ""
    }

    @DrawableRes
    fun getButtonIcon(id: Int): Int = when (id) {
        6 -> R.drawable.float_button_ad
        7 -> R.drawable.float_button_flashlight
        8 -> R.drawable.float_button_screenshot
        9 -> R.drawable.float_button_screen_recording
        10 -> R.drawable.float_button_settings
        11 -> R.drawable.float_button_calendar
        12 -> R.drawable.float_button_camera
        13 -> R.drawable.float_button_album
        else -> R.drawable.float_button_bg
    }
}
