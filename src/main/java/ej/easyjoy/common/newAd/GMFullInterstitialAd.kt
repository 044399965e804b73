/*
 * Loads a full-screen interstitial ad through the ad SDK and shows it as soon as it loads, holding
 * at most one ad object at a time. showFullInterstitialAd first destroys any earlier ad, builds a
 * slot sized to the activity's maximum width and height, then starts the load. The load callback
 * either passes the failure message to the caller's AdListener or, once the ad reports ready,
 * attaches the shared display listener and shows it. releaseAd destroys the held ad and clears the
 * field.
 */
package ej.easyjoy.common.newAd

import android.app.Activity
import android.util.Log
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import java.util.HashMap

class GMFullInterstitialAd {

    /**
     * Current ad: replaced on each show call and cleared by releaseAd.
     */
    private var mGMInterstitialFullAd: GMInterstitialFullAd? = null

    fun showFullInterstitialAd(activity: Activity, groMoreId: String, adListener: AdListener) {
        // Destroys the ad from an earlier call so it is not left alive when the field is
        // overwritten below.
        releaseAd()
        mGMInterstitialFullAd = GMInterstitialFullAd(activity, groMoreId)
        /**
         * 设置联盟广告平台的个性化配置
         * */
        val map: MutableMap<String, String> = HashMap()
        //gdt 配置
        map["gdt"] = "gdt custom data"


        /**
         * 设置GMAdSlotInterstitialFull的一些参数
         * */
        val interstitialFullAdSlot: GMAdSlotInterstitialFull = GMAdSlotInterstitialFull.Builder()
            .setGMAdSlotBaiduOption(
                GMAdOptionUtil.getGMAdSlotBaiduOption().build() //百度广告平台的个性化配置参数设置
            )
            .setGMAdSlotGDTOption(
                GMAdOptionUtil.getGMAdSlotGDTOption().build() //gdt广告平台的个性化配置参数设置
            )
            .setImageAdSize(ViewUtils.getMaxWidth(activity), ViewUtils.getMaxHeight(activity))
            .setVolume(0.5f).setUserID("user123") //用户id
            .setCustomData(map) //定制化参数，用于配置第三方广告平台的个性化参数
            .setRewardName("金币") //奖励的名称
            .setRewardAmount(3) //奖励的数量
            .setOrientation(2) //期望视频的播放方向
            .build()

        //调用加载广告的方法
        mGMInterstitialFullAd!!.loadAd(
            interstitialFullAdSlot,
            object : GMInterstitialFullAdLoadCallback {
                override fun onInterstitialFullLoadFail(adError: AdError) {
                    Log.e("adjjfdjf","full AdError="+adError.message)
                    // Load failure is the only event passed to adListener; showing, clicks and
                    // closing are not reported to it.
                    adListener.adError(adError.message)
                }

                override fun onInterstitialFullCached() {
                }

                override fun onInterstitialFullAdLoad() {
                    // If the ad is not ready here, nothing is shown and adListener gets no
                    // callback.
                    if (mGMInterstitialFullAd!!.isReady) {
                        mGMInterstitialFullAd!!.adInterstitialFullListener =
                            interstitialFullListener
                        mGMInterstitialFullAd!!.showAd(activity)
                    }
                }
            })
    }

    /**
     * Shared by every ad this instance shows; all its callbacks are empty, so display, click,
     * reward and video events are ignored.
     */
    private var interstitialFullListener: GMInterstitialFullAdListener =
        object : GMInterstitialFullAdListener {
            override fun onInterstitialFullShow() {
            }

            override fun onInterstitialFullShowFail(adError: AdError) {
            }

            override fun onInterstitialFullClick() {
            }

            override fun onInterstitialFullClosed() {
            }

            override fun onAdOpened() {
            }

            override fun onAdLeftApplication() {
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
            }

            override fun onSkippedVideo() {
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
            }
        }

    /**
     * Does nothing when no ad is held; nulling the field means a second call will not destroy the
     * same ad again.
     */
    fun releaseAd() {
        if (mGMInterstitialFullAd != null) {
            mGMInterstitialFullAd!!.destroy()
            mGMInterstitialFullAd = null
        }
    }
}
