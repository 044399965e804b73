/* Stand-in for the Baidu ad SDK's interstitial ad: it serves no ad and reports onAdFailed at once. */
package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, AdSize adSize, String placeId) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdFailed("no ad");
        }
    }

    /**
     * Does nothing here; the SDK shows a loaded ad.
     */
    public void showAd(Activity activity) {
    }
}
