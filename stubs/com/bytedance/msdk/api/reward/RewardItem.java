/* Stand-in for the GroMore ad SDK's reward item; no reward is ever given. */
package com.bytedance.msdk.api.reward;

public interface RewardItem {
}
