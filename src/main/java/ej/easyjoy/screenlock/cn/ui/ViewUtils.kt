/*
 * Reads the screen's pixel size and density from the display metrics and converts dp to pixels.
 */
package ej.easyjoy.screenlock.cn.ui

import android.content.Context

/**
 * Screen sizes for the float windows and the recorder.
 */
object ViewUtils {
    fun getMaxWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getMaxHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Adding 0.5 rounds to nearest: 10 dp at density 2.75 is 27.5, giving 28.
     */
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenDpi(context: Context): Int = context.resources.displayMetrics.densityDpi
}
