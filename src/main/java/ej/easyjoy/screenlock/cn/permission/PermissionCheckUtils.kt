package ej.easyjoy.screenlock.cn.permission

import android.content.Context

/**
 * Minimal version on the user developer's branch, so the user centre compiles while the permission
 * pages are out of the build; the perm developer's (first commit's) file replaces it on merge.
 */
object PermissionCheckUtils {
    fun startPermissionActivity(context: Context) {
    }
}
