/* Stand-in for the GroMore full-screen interstitial ad: it serves no ads, every load fails at once through
 * onInterstitialFullLoadFail, so GMFullInterstitialAd reports adError. */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd {
    private GMInterstitialFullAdListener listener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        callback.onInterstitialFullLoadFail(new AdError(-1, "no ad: ad SDK stand-in"));
    }

    public boolean isReady() {
        return false;
    }

    public GMInterstitialFullAdListener getAdInterstitialFullListener() {
        return listener;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing and only reports onInterstitialFullShowFail when a listener is set; the SDK
     * shows a loaded ad.
     */
    public void showAd(Activity activity) {
        if (listener != null) listener.onInterstitialFullShowFail(new AdError(-1, "no ad: ad SDK stand-in"));
    }

    public void destroy() {
        listener = null;
    }
}
