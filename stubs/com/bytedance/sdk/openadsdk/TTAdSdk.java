/* Stand-in for the Pangle (bytedance) ad SDK entry point: it serves no ads. Every splash load fails at once
 * through the listener's onSplashLoadFail, so the app's ad wrappers report adError and screens move on. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static final class TTAdManager {
        public TTAdNative createAdNative(Context context) {
            return (slot, listener, timeout) -> listener.onSplashLoadFail(new CSJAdError(-1, "no ad: ad SDK stand-in"));
        }
    }
}
