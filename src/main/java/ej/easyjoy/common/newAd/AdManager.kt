/*
 * Keeps one AdManager for the app. It records which SDK ids were set, routes splash and
 * interstitial requests to their wrappers, and fails the remaining formats at once through the
 * listener. The init calls only store the id under a fixed key and start nothing. Both auditing
 * checks turn true as soon as any init call has run.
 */
package ej.easyjoy.common.newAd

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup

/**
 * The app's one entry to the ad SDKs. Splash and interstitial ads hand on to GMSplashAd and
 * GMFullInterstitialAd; the other formats have no wrapper and report adError at once; the custom ad
 * is the app's own page.
 */
class AdManager private constructor() {
    /**
     * Keys are "gm", "qq" and "ks", one per init method; only their presence is read.
     */
    private val appIds = HashMap<String, String>()
    /**
     * At most one interstitial is kept; each new request releases the one before it.
     */
    private var fullInterstitialAd: GMFullInterstitialAd? = null

    fun initGMAdSdk(context: Context, appId: String) {
        appIds["gm"] = appId
    }

    fun initQQAdSdk(context: Context, appId: String) {
        appIds["qq"] = appId
    }

    fun initKSAdSdk(context: Context, appId: String) {
        appIds["ks"] = appId
    }

    fun showGMSplashAd(activity: Activity, adContainer: ViewGroup, gromoreId: String, defaultAppId: String, defaultId: String, adListener: AdListener) {
        GMSplashAd().showSplashAd(activity, adContainer, gromoreId, defaultAppId, defaultId, adListener)
    }

    fun showGMFullInterstitialAd(activity: Activity, groMoreId: String, adListener: AdListener) {
        fullInterstitialAd?.releaseAd()
        fullInterstitialAd = GMFullInterstitialAd().also { it.showFullInterstitialAd(activity, groMoreId, adListener) }
    }

    fun showNativeAd(activity: Activity, adContainer: ViewGroup, qqId: String, ttId: String, ksId: Long, gromoreId: String, adListener: AdListener) {
        // Every argument is ignored; the listener gets adError("no ad") synchronously, before this
        // method returns.
        adListener.adError(NO_AD)
    }

    fun showGMNativeAd(context: Context, adContainer: ViewGroup, gromoreId: String, adListener: AdListener) {
        adListener.adError(NO_AD)
    }

    fun showFullVideoAd(activity: Activity, gromoreId: String, posId: String, ttId: String, adListener: AdListener) {
        // Like showNativeAd: no ad is loaded, and the listener gets the error at once.
        adListener.adError(NO_AD)
    }

    /** The app's own ad page, opened by the float ball's host on this action. */
    fun showCustomAd(context: Context) {
        // An implicit broadcast with this action; nothing opens unless a receiver for it is
        // registered.
        context.sendBroadcast(Intent("action_float_window_ad"))
    }

    /** Whether the ad entries of the menus are offered. */
    fun showAdForAuditing(context: Context): Boolean {
        // True once any of the three init calls has stored an id, whatever its value; the context
        // is not used.
        return appIds.isNotEmpty()
    }

    /** Whether the ad buttons (main page, float ball) are offered. */
    fun showAdForAuditing_1(context: Context): Boolean {
        return showAdForAuditing(context)
    }

    companion object {
        private const val NO_AD = "no ad"
        /**
         * Created eagerly with the class, so getInstance always returns this same object.
         */
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager {
            return instance
        }
    }
}
