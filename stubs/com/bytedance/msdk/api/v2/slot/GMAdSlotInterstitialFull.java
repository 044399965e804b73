/* Stand-in for the GroMore interstitial request parameters; the stand-in SDK ignores them. */
package com.bytedance.msdk.api.v2.slot;

import java.util.Map;

public class GMAdSlotInterstitialFull {
    public static class Builder {
        public Builder setGMAdSlotBaiduOption(Object option) { return this; }

        public Builder setGMAdSlotGDTOption(Object option) { return this; }

        public Builder setImageAdSize(int width, int height) { return this; }

        public Builder setVolume(float volume) { return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setCustomData(Map<String, String> data) { return this; }

        public Builder setRewardName(String name) { return this; }

        public Builder setRewardAmount(int amount) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public GMAdSlotInterstitialFull build() { return new GMAdSlotInterstitialFull(); }
    }
}
