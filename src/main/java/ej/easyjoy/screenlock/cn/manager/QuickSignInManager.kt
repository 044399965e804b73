/*
 * Creates and registers the WeChat API and keeps it in a static field shared by sign-in and pay.
 */
package ej.easyjoy.screenlock.cn.manager

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds the WeChat API used for WeChat sign-in and pay.
 */
class QuickSignInManager private constructor() {

    fun createWXAPI(context: Context) {
        val api = WXAPIFactory.createWXAPI(context.applicationContext, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
        // wxApi stays null until this runs, so its users depend on createWXAPI having been called.
        // The application context keeps no activity alive.
        wxApi = api
    }

    companion object {
        const val WX_APP_ID = "YOUR_WX_APP_ID"
        private val instance = QuickSignInManager()

        @JvmStatic
        var wxApi: IWXAPI? = null

        @JvmStatic
        fun getInstance(): QuickSignInManager {
            return instance
        }
    }
}
