/*
 * A singleton wrapper over UMConfigure: preInitUmSdk forwards to preInit, and initUMSDK forwards
 * to init with the phone device type and null as the last argument.
 */
package ej.easyjoy.common.newAd

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * Sets up the analytics SDK: pre-initialised at every start, fully only after privacy consent.
 */
class EasyJoyManager private constructor() {

    fun preInitUmSdk(context: Context, appKey: String, channel: String) {
        UMConfigure.preInit(context, appKey, channel)
    }

    fun initUMSDK(context: Context, appKey: String, channel: String) {
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
    }

    companion object {
        private val instance = EasyJoyManager()

        @JvmStatic
        fun getInstance(): EasyJoyManager {
            return instance
        }
    }
}
