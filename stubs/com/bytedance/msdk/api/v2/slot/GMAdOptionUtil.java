/* Stand-in for the GroMore per-network option builders; the options are ignored by the stand-in SDK. */
package com.bytedance.msdk.api.v2.slot;

public final class GMAdOptionUtil {
    public static OptionBuilder getGMAdSlotBaiduOption() {
        return new OptionBuilder();
    }

    public static OptionBuilder getGMAdSlotGDTOption() {
        return new OptionBuilder();
    }

    public static final class OptionBuilder {
        public Object build() {
            return new Object();
        }
    }
}
