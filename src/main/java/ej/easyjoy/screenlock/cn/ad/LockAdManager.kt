/*
 * Stateless singleton. getInstance is static for Java callers and always returns the same object.
 */
package ej.easyjoy.screenlock.cn.ad

/**
 * The splash screen's handle on the older ad facade (AdManager); the splash asks nothing of it yet.
 */
class LockAdManager private constructor() {
    companion object {
        private val instance = LockAdManager()

        @JvmStatic
        fun getInstance(): LockAdManager = instance
    }
}
