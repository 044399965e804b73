package ej.easyjoy.common.newAd

import android.content.Context

object ViewUtils {
    fun getMaxWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    fun getMaxHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }
}
