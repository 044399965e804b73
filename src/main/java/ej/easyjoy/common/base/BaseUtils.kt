/*
 * Reports whether Build.MANUFACTURER or Build.BRAND equals one fixed maker name, ignoring case.
 */
package ej.easyjoy.common.base

import android.os.Build

object BaseUtils {
    @JvmStatic
    fun isSamsung(): Boolean {
        return "samsung".equals(Build.MANUFACTURER, ignoreCase = true) || "samsung".equals(Build.BRAND, ignoreCase = true)
    }
}
