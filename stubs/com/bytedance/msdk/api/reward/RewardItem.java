// Stand-in for the GroMore SDK's RewardItem: the custom data of a reward and its verification.
package com.bytedance.msdk.api.reward;

import android.util.Log;

import java.util.Map;

public class RewardItem {
    private static final String TAG = "RewardItem";

    private final boolean mVerified;
    private final Map<String, Object> mCustomData;

    public RewardItem(boolean verified, Map<String, Object> customData) {
        mVerified = verified;
        mCustomData = customData;
    }

    public Map<String, Object> getCustomData() {
        return mCustomData;
    }

    /**
     * Whether the reward passed verification; with no ad server here, the creator decides it.
     */
    public boolean rewardVerify() {
        Log.d(TAG, "rewardVerify " + mVerified + " " + mCustomData);
        return mVerified;
    }
}
