/*
 * Reads the screen width and height in pixels from the context's current display metrics.
 */
package ej.easyjoy.common.newAd

import android.content.Context

object ViewUtils {
    fun getMaxWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getMaxHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
