/*
 * Checks a runtime permission and, when it is missing, starts the request; the overlay permission
 * goes to its system settings page because it cannot be asked for through the permission dialog.
 */
package ej.easyjoy.screenlock.cn.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object USPermissionUtils {
    /**
     * True when the permission is held; otherwise it is asked for (the overlay one on its settings
     * page) and false is returned.
     */
    fun requestPermission(activity: Activity, permission: String): Boolean {
        if (permission == Manifest.permission.SYSTEM_ALERT_WINDOW) {
            if (Settings.canDrawOverlays(activity)) return true
            activity.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))
            return false
        }
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
        // Request code 0; the answer arrives later in the activity's onRequestPermissionsResult,
        // so false here means not held yet, not denied.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), 0)
        return false
    }
}
