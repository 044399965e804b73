/*
 * Loads a full-screen splash ad through the TTAdSdk ad manager and places the rendered view into a
 * caller-supplied container. showSplashAd runs the path built from the constructor's ttId,
 * activity, container and listener, while showGMSplashAd takes its own activity, container, code
 * id and listener as arguments. Each path splits work across two listeners: the load callback
 * attaches a show/click/close listener to the ad, and the render callback swaps the splash view
 * into the container. Load and render failures both go to adError.
 */
package ej.easyjoy.common.newAd

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

class SplashAd(
    private val activity: Activity,
    adContainer: ViewGroup,
    private val qqId: String,
    private val ttId: String,
    private val gromoreId: String,
    adListener: AdListener
) {

    /**
     * Kept nullable and reached only through safe calls in the callbacks, so while null, view
     * attachment and listener events are skipped.
     */
    private var adContainer: ViewGroup? = adContainer
    private var adListener: AdListener? = adListener

    private fun showTTSplashAd() {
        // Uses a fixed 1080x1920 accepted image size, unlike the GroMore path, which sizes to the
        // container.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(
            AdSlot.Builder().setCodeId(ttId).setImageAcceptedSize(1080, 1920).build(),
            object : TTAdNative.CSJSplashAdListener {
                // The splash view exists only once rendering succeeds, so it is attached here.
                override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                    val view = csjSplashAd?.getSplashView() ?: return
                    // Clearing first leaves the splash view as the container's only child.
                    adContainer?.removeAllViews()
                    adContainer?.addView(view)
                }

                override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError?) {
                    // A null error yields a null message for adError.
                    adListener?.adError(csjAdError?.msg)
                }

                override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                    // Without an ad object, no event listener is set, so show, click and close are
                    // never forwarded.
                    if (csjSplashAd == null) {
                        return
                    }
                    csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                        override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                            adListener?.adShow()
                        }

                        override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                            adListener?.adClick()
                        }

                        override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, closeType: Int) {
                            adListener?.adClose()
                        }

                    })
                }

                override fun onSplashLoadFail(csjAdError: CSJAdError?) {
                    adListener?.adError(csjAdError?.msg)
                }
            }, 3500
        )
    }

    fun showGMSplashAd(
        activity: Activity,
        adContainer: ViewGroup,
        gromoreId: String,
        adListener: AdListener
    ) {
        // Sized from the container's current dimensions, which are both zero if it has not been
        // laid out yet.
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(gromoreId)
            .setImageAcceptedSize(adContainer.width, adContainer.height)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(
            adSlot,
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
                    // A null ad is skipped silently by the safe call, leaving no event listener.
                    splashAd?.setSplashAdListener(object :CSJSplashAd.SplashAdListener{
                        override fun onSplashAdShow(ad: CSJSplashAd?) {
                            adListener.adShow()
                        }

                        override fun onSplashAdClick(ad: CSJSplashAd?) {
                            adListener.adClick()
                        }

                        override fun onSplashAdClose(ad: CSJSplashAd, type: Int) {
                            adListener.adClose()
                        }

                    })
                }

                override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                    // The splash view exists only once rendering succeeds.
                    val splashView: View = splashAd?.splashView ?: return
                    UIUtils.removeFromParent(splashView)
                    adContainer.removeAllViews()
                    adContainer.addView(splashView)
                }

                override fun onSplashLoadFail(error: CSJAdError) {
                    adListener.adError(error.msg)
                }

                override fun onSplashRenderFail(splashAd: CSJSplashAd, error: CSJAdError) {
                    adListener.adError(error.msg)
                }
            },
            3500
        )
    }

    /**
     * Only the TT path is reached from here; the GroMore path needs a direct call.
     */
    fun showSplashAd() {
        showTTSplashAd()
    }

}
