/*
 * Requests a splash ad from the TTAdSdk ad manager for the given code id and places the rendered
 * view in a container that the caller supplies. Results arrive later through nested listener
 * callbacks. A load failure and a render failure both go to adError. Show, click and close events
 * go to the caller only after rendering succeeds and the splash listener is attached. A successful
 * load does nothing by itself, because the view is added only on render success.
 */
package ej.easyjoy.common.newAd

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

class GMSplashAd {

    /**
     * This method returns at once, and everything that follows reaches the caller through
     * adListener. The request uses a timeout of 3500 ms.
     */
    fun showSplashAd(
        activity: Activity,
        adContainer: ViewGroup,
        gromoreId: String,
        defaultAppId: String,
        defaultId: String,
        adListener: AdListener
    ) {
        //创建TTAdNative对象,createAdNative(Context context) context需要传入Activity对象
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(gromoreId)
            .setImageAcceptedSize(1080, 1920)
            .build()


        //请求广告
        mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            //请求失败回调
            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                Log.e("adlog", "splash csjAdError=" + csjAdError.msg)
                // When loading fails, no view is added, so the container keeps its current
                // children.
                adListener.adError(csjAdError.msg)

            }

            //请求成功回调
            override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
            }

            //渲染失败
            override fun onSplashRenderFail(splashAd: CSJSplashAd, csjAdError: CSJAdError) {
                Log.e("adlog", "splash csjAdError=" + csjAdError.msg)
                // Render failures reach the caller through the same adError path as load failures.
                adListener.adError(csjAdError.msg)
            }

            //渲染成功
            override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
                // The listener is attached before the view enters the container, so adShow,
                // adClick and adClose fire only for an ad that rendered.
                splashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    //广告展示
                    override fun onSplashAdShow(ad: CSJSplashAd) {
                        adListener.adShow()
                    }

                    //广告点击
                    override fun onSplashAdClick(ad: CSJSplashAd) {
                        adListener.adClick()
                    }

                    //广告关闭
                    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                        adListener.adClose()
                    }

                })
                val splashView: View? = splashAd?.getSplashView()
                //把SplashView 添加到ViewGroup中
                if (splashView != null) {
                    // addView throws if a view already has a parent, so the view first goes
                    // through UIUtils.removeFromParent. Clearing the container leaves the splash
                    // view as its only child.
                    UIUtils.removeFromParent(splashView)
                    adContainer.removeAllViews()
                    adContainer.addView(splashView)
                }

            }
        }, 3500) //超时时间，单位是ms
    }
}
