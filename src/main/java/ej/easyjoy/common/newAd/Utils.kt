/*
 * Reads the device's Android ID from the settings provider, returning an empty string if the
 * lookup throws.
 */
package ej.easyjoy.common.newAd

import android.content.Context
import android.provider.Settings

object Utils {
    fun getAndroidId(context: Context): String {
        try {
            return Settings.System.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

}
