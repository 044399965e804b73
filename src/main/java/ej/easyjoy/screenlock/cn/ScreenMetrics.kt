/*
 * Passes screen width and height straight to Tools. DisplayUtils is the object itself, so both
 * call paths run the same code.
 */
package ej.easyjoy.screenlock.cn

import android.content.Context
import ej.easyjoy.screenlock.cn.ui.Tools

/**
 * Screen size in pixels. Java reaches it as ScreenMetrics.DisplayUtils, Kotlin directly.
 */
object ScreenMetrics {
    @JvmField
    val DisplayUtils = this

    fun getScreenWidth(context: Context): Int = Tools.getScreenWidth(context)

    fun getScreenHeight(context: Context): Int = Tools.getScreenHeight(context)
}
