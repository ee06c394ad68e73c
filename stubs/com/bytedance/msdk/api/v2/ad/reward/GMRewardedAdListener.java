// Stand-in for the GroMore SDK's rewarded-video listener.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

/**
 * Callbacks for a rewarded video's show, click, reward check, skip, completion and close; only
 * onVideoError has a default, which does nothing.
 */
public interface GMRewardedAdListener {
    void onRewardClick();

    void onRewardedAdClosed();

    void onRewardedAdShow();

    void onRewardedAdShowFail(AdError adError);

    void onRewardVerify(RewardItem rewardItem);

    void onSkippedVideo();

    void onVideoComplete();

    default void onVideoError() {
    }
}
