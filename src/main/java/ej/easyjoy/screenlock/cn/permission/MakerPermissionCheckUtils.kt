/*
 * Decides, for each device maker, whether the app's permission setup is finished, and keeps the
 * guide pages' rows in step with it. Each maker object pairs a Build check with a list of
 * DataShare keys. permissionsComplete combines the three grants it can read with those keys, and
 * each key counts only when it holds exactly 1. The guide activities use showRowState to swap a
 * row's buttons for its check mark.
 */
package ej.easyjoy.screenlock.cn.permission

import android.Manifest
import android.content.Context
import android.os.Build
import android.view.View
import com.hjq.permissions.XXPermissions
import ej.easyjoy.screenlock.cn.ui.DataShare
import ej.easyjoy.screenlock.cn.ui.Tools

/**
 * Setup is complete when the overlay, notifications and the accessibility service are on and the
 * user has reported each setting of that maker's guide page that the app cannot read ("已设置").
 */
private fun permissionsComplete(context: Context, vararg reportedChecks: String): Boolean {
    // The grants are read live on every call, while the reported keys come from the settings
    // store. A key never written reads as the default 0 and keeps the result false. An empty key
    // list leaves only the three grants to decide.
    return XXPermissions.isGranted(context, Manifest.permission.SYSTEM_ALERT_WINDOW) &&
            XXPermissions.isGranted(context, "android.permission.NOTIFICATION_SERVICE") &&
            Tools.isAccessibilitySettingsOn(context) &&
            reportedChecks.all { DataShare.getValue(it) == 1 }
}

private fun isMaker(vararg makers: String): Boolean {
    // Either the manufacturer or the brand may match, compared ignoring case, so BRAND "REDMI"
    // matches "redmi" even when MANUFACTURER holds another name.
    return makers.any { Build.MANUFACTURER.equals(it, true) || Build.BRAND.equals(it, true) }
}

// The battery row has no confirm button, so its check is never reported and is not required.
object HuaweiPermissionCheckUtils {
    fun isHuwei() = isMaker("huawei", "honor")
    fun getPermissionsComplete(context: Context) =
        permissionsComplete(context, "lock_app_check", "background_eject_check")
}

object XiaomiPermissionCheckUtils {
    fun isXiaomi() = isMaker("xiaomi", "redmi")
    fun getPermissionsComplete(context: Context) =
        permissionsComplete(context, "auto_start_check", "background_run_check", "lock_app_check")
}

object SamsungPermissionCheckUtils {
    fun isSamsung() = isMaker("samsung")
    fun getPermissionsComplete(context: Context) =
        permissionsComplete(context, "lock_app_check", "background_run_check")
}

object VivoPermissionCheckUtils {
    fun isVivo() = isMaker("vivo")
    fun getPermissionsComplete(context: Context) =
        permissionsComplete(context, "lock_app_check", "background_run_check")
}

object OppoPermissionCheckUtils {
    fun isOppo() = isMaker("oppo", "realme")
    fun getPermissionsComplete(context: Context) =
        permissionsComplete(context, "lock_screen_check", "lock_app_check", "auto_start_check", "background_run_check")
}

object CurrencyPermissionCheckUtils {
    fun getPermissionsComplete(context: Context) =
        permissionsComplete(context, "lock_app_check", "background_run_check")
}

/** A guide page's row shows its check mark in place of its setting buttons once the setting is on. */
internal fun showRowState(isSet: Boolean, settingGroup: View, checkView: View) {
    // GONE rather than INVISIBLE, so the hidden view gives up its space and exactly one of the two
    // views shows.
    settingGroup.visibility = if (isSet) View.GONE else View.VISIBLE
    checkView.visibility = if (isSet) View.VISIBLE else View.GONE
}
