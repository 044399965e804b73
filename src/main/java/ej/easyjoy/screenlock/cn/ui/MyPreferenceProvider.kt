package ej.easyjoy.screenlock.cn.ui

import c.b.a.e

/**
 * AUTHOR is handed to e together with the single name DataShare.DB_NAME.
 */
class MyPreferenceProvider: e(AUTHOR, arrayOf(DataShare.DB_NAME)) {
    companion object {
        const val AUTHOR = "ej.easyjoy.easylocker.cn.preferences"
    }
}
