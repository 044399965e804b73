/*
 * Tells Xiaomi phones apart by the manufacturer name, ignoring case.
 */
package ej.easyjoy.screenlock.cn.ui

import android.os.Build

object XiaomiPermissionUtilities {
    /** Whether the phone runs Xiaomi's MIUI. */
    fun isMIUI(): Boolean {
        return Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)
    }
}
