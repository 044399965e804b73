package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.content.Context
import com.hjq.permissions.XXPermissions
import ej.easyjoy.screenlock.cn.ui.Tools

/**
 * The permission check of phones without a maker page of their own. Smallest form for the float
 * area's tile; the permission area owns it.
 */
object CurrencyPermissionCheckUtils {
    fun getPermissionsComplete(context: Context): Boolean {
        return XXPermissions.isGranted(context, arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW)) &&
                Tools.isAccessibilitySettingsOn(context)
    }
}
