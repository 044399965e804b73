package ej.easyjoy.screenlock.cn.ui

import com.crossbowffs.remotepreferences.RemotePreferenceProvider

/**
 * AUTHOR is handed to RemotePreferenceProvider together with the single name DataShare.DB_NAME.
 */
class MyPreferenceProvider: RemotePreferenceProvider(AUTHOR, arrayOf(DataShare.DB_NAME)) {
    companion object {
        const val AUTHOR = "ej.easyjoy.easylocker.cn.preferences"
    }
}
