package ej.easyjoy.screenlock.cn.ui

import android.content.Context

/**
 * Perm-branch minimal version (only the member the lock-app guide calls); the float developer's
 * full ViewUtils replaces it when the branches are merged.
 */
object ViewUtils {
    fun getMaxWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
