/*
 * Maps click action numbers to labels from a string array and turns seek bar progress into the
 * float ball's size and alpha.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context
import ej.easyjoy.easylocker.cn.R

/**
 * Labels of the click actions and the size and alpha of the float ball's centre button.
 */
object Constants {
    /** The label of click action 0..7 (menu, home, back, recents, lock, flashlight, screenshot, volume). */
    fun getFloatButtonClickText(context: Context, action: Int): String {
        val texts = context.resources.getStringArray(R.array.float_button_click_texts)
        // An action outside the array, such as -1 or 8, falls back to the first label.
        return if (action in texts.indices) texts[action] else texts[0]
    }

    /** Seek bar progress for the size index of earlier versions (0..4, 2 being the default 60). */
    fun getLastVersionFloatCenterSizeProcess(context: Context, oldSizeIndex: Int): Int {
        // Index 3 gives 90, while 4 gives 120 and is clamped to 100.
        return (oldSizeIndex * 30).coerceIn(0, 100)
    }

    /** The ball's size in px: 30 dp at progress 0, 60 dp at the default 60, 80 dp at 100. */
    fun getFloatCenterSize(context: Context, progress: Int): Int {
        // progress / 2 is integer division, so 31 and 30 both give 45 dp.
        return ((30 + progress / 2) * context.resources.displayMetrics.density).toInt()
    }

    /** The ball's alpha: 0.2 at progress 0, 0.6 at the default 50, 1 at 100. */
    fun getFloatCenterAlpha(context: Context, progress: Int): Float {
        return 0.2f + progress * 0.008f
    }
}
