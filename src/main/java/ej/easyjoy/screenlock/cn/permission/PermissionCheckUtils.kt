/*
 * Chooses a vendor-specific permission checker and permission screen from device-maker tests. Both
 * methods test Huawei, Xiaomi, Samsung, Vivo and Oppo in the same order and take the first match.
 * Otherwise they fall back to CurrencyPermissionCheckUtils and PermissionActivity. Keeping the two
 * orders identical keeps each device's completeness check paired with the screen that grants those
 * permissions.
 */
package ej.easyjoy.screenlock.cn.permission

import android.content.Context
import android.content.Intent

object PermissionCheckUtils {

    /**
     * Returns the result of the first matching vendor's getPermissionsComplete; the when stops at
     * the first true test, so later vendors are never consulted.
     */
    fun checkPermissionsComplete(context: Context) : Boolean{
        return when {
            HuaweiPermissionCheckUtils.isHuwei() -> {
                HuaweiPermissionCheckUtils.getPermissionsComplete(context)
            }
            XiaomiPermissionCheckUtils.isXiaomi() -> {
                XiaomiPermissionCheckUtils.getPermissionsComplete(context)
            }
            SamsungPermissionCheckUtils.isSamsung() ->{
                SamsungPermissionCheckUtils.getPermissionsComplete(context)
            }
            VivoPermissionCheckUtils.isVivo() -> {
                VivoPermissionCheckUtils.getPermissionsComplete(context)
            }
            OppoPermissionCheckUtils.isOppo() -> {
                OppoPermissionCheckUtils.getPermissionsComplete(context)
            }
            else -> {
                CurrencyPermissionCheckUtils.getPermissionsComplete(context)
            }
        }
    }

    /**
     * Builds an intent for the activity paired with the vendor that checkPermissionsComplete would
     * pick, then starts it with the caller's context.
     */
    fun startPermissionActivity(context: Context) {
        val intent = when {
            HuaweiPermissionCheckUtils.isHuwei() -> {
                Intent(context, HuaweiPermissionActivity::class.java)
            }
            XiaomiPermissionCheckUtils.isXiaomi() -> {
                Intent(context, XiaomiPermissionActivity::class.java)
            }
            SamsungPermissionCheckUtils.isSamsung() ->{
                Intent(context, SamsungPermissionActivity::class.java)
            }
            VivoPermissionCheckUtils.isVivo() -> {
                Intent(context, VivoPermissionActivity::class.java)
            }
            OppoPermissionCheckUtils.isOppo() -> {
                Intent(context, OppoPermissionActivity::class.java)
            }
            else -> {
                Intent(context, PermissionActivity::class.java)
            }
        }
        context.startActivity(intent)
    }
}
