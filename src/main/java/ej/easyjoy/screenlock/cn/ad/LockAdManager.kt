package ej.easyjoy.screenlock.cn.ad

/**
 * The splash screen's handle on the older ad facade; it adds nothing to AdManager.
 */
class LockAdManager private constructor() {
    val adManager: AdManager
        get() = AdManager.getInstance()

    companion object {
        private val instance = LockAdManager()

        @JvmStatic
        fun getInstance(): LockAdManager = instance
    }
}
