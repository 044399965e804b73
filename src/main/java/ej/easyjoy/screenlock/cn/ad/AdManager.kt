/*
 * Singleton that forwards each ad request to the shared newAd AdManager and wraps the caller's
 * AdCallback in a fresh AdListener for every request. Null error messages from the SDK become an
 * empty string before they reach the callback, so the callback's error parameter is never null.
 */
package ej.easyjoy.screenlock.cn.ad

import android.app.Activity
import android.view.ViewGroup
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.screenlock.cn.LockerApplication
import ej.easyjoy.common.newAd.AdManager as NewAdManager

/**
 * The older pages' ad facade; it hands every request on to common.newAd.AdManager and turns that
 * one's callbacks into AdCallback's: splash → onAdShow/onAdClicked/onAdClosed/onAdError,
 * showBannerAd → onAdShown/onAdClicked/onAdClosed/onAdFailed, loadBannerAd → onAdLoaded/onAdClick/onError.
 */
class AdManager private constructor() {

    /** Ads are on once the app has set up the ad SDKs (after the privacy consent). */
    fun isAdEnabled(): Boolean {
        // Without an application instance there is no context to ask, so ads read as off.
        val context = LockerApplication.getInstance() ?: return false
        return NewAdManager.getInstance().showAdForAuditing(context)
    }

    fun showSplashAd(activity: Activity, container: ViewGroup, gromoreId: String, appId: String, codeId: String, callback: AdCallback) {
        NewAdManager.getInstance().showGMSplashAd(activity, container, gromoreId, appId, codeId, object : AdListener() {
            override fun adShow() = callback.onAdShow()
            override fun adClick() = callback.onAdClicked()
            override fun adClose() = callback.onAdClosed()
            override fun adError(message: String?) = callback.onAdError(message ?: "")
        })
    }

    fun showBannerAd(activity: Activity, container: ViewGroup, qqId: String, ttId: String, ksId: Long, gromoreId: String, callback: AdCallback) {
        NewAdManager.getInstance().showNativeAd(activity, container, qqId, ttId, ksId, gromoreId, object : AdListener() {
            override fun adShow() = callback.onAdShown()
            override fun adClick() = callback.onAdClicked()
            override fun adClose() = callback.onAdClosed()
            override fun adError(message: String?) = callback.onAdFailed(message ?: "")
        })
    }

    /**
     * Loads the same native ad as showBannerAd and differs only in which callback methods fire; a
     * close event isn't reported here.
     */
    fun loadBannerAd(activity: Activity, container: ViewGroup, qqId: String, ttId: String, ksId: Long, gromoreId: String, callback: AdCallback) {
        NewAdManager.getInstance().showNativeAd(activity, container, qqId, ttId, ksId, gromoreId, object : AdListener() {
            override fun adShow() = callback.onAdLoaded()
            override fun adClick() = callback.onAdClick()
            override fun adError(message: String?) = callback.onError(message ?: "")
        })
    }

    /** The home page's ad button: a full-screen interstitial. */
    fun showAd(activity: Activity, gromoreId: String, posId: String, ttId: String) {
        // The listener overrides nothing, so no event of this interstitial reaches the caller.
        NewAdManager.getInstance().showGMFullInterstitialAd(activity, gromoreId, object : AdListener() {})
    }

    companion object {
        /**
         * Created along with the companion, so every caller shares this one instance.
         */
        private val instance = AdManager()

        fun getInstance(): AdManager = instance
    }
}
