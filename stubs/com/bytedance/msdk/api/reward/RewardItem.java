// Stand-in for the GroMore SDK's RewardItem: the custom data of a reward and its verification.
package com.bytedance.msdk.api.reward;

import android.util.Log;

import java.util.Map;

public class RewardItem {
    private static final String TAG = "RewardItem";

    private final Map<String, Object> mCustomData;

    public RewardItem(Map<String, Object> customData) {
        mCustomData = customData;
    }

    public Map<String, Object> getCustomData() {
        return mCustomData;
    }

    /**
     * Confirms the reward; with no ad server here, it is only logged.
     */
    public void rewardVerify() {
        Log.d(TAG, "rewardVerify " + mCustomData);
    }
}
