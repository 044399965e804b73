/* Stand-in for the Tencent ad SDK's banner listener; every callback is empty. */
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
    public void onNoAD(AdError adError) {
    }

    public void onADReceiv() {
    }
}
