/*
 * Receives forwarded ad events. Which of the similar methods fires depends on the AdManager call
 * the callback was given to.
 */
package ej.easyjoy.screenlock.cn.ad

/**
 * Callbacks of the older ad facade (AdManager); every method is empty, so a caller overrides only
 * what it needs.
 */
abstract class AdCallback {
    open fun onAdShow() {}
    open fun onAdShown() {}
    open fun onAdLoaded() {}
    open fun onAdClick() {}
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdError(error: String) {}
    open fun onAdFailed(error: String) {}
    open fun onError(error: String) {}
}
