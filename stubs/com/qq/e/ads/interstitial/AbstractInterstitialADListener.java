/* Stand-in for the Tencent ad SDK's interstitial listener; every callback is empty. */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {
    public void onADReceive() {
    }

    public void onADClosed() {
    }

    public void onNoAD(AdError adError) {
    }
}
