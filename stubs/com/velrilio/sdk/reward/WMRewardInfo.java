// Stand-in for WindMill's reward info.
package com.velrilio.sdk.reward;

public class WMRewardInfo {
    private final String userId;

    public WMRewardInfo(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "reward for " + userId;
    }
}
