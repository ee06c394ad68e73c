// Stand-in for the GroMore SDK's rewarded video: no ad service is reached; a loaded ad is ready at
// once and a show plays through its callbacks on the main looper. It offers no second ad.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GMRewardAd {
    private static final String TAG = "GMRewardAd";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mAdLoadInfoList = new ArrayList<>();
    private final String mUnitId;
    private GMRewardedAdListener mListener;
    private GMAdEcpmInfo mShowEcpm;
    private boolean mReady;

    public GMRewardAd(Activity activity, String unitId) {
        mUnitId = unitId;
    }

    public void loadAd(final GMAdSlotRewardVideo slot, final GMRewardedAdLoadCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mUnitId)) {
                    AdError adError = new AdError(1, "unit id is empty");
                    mAdLoadInfoList.add(mUnitId + ": load fail, " + adError.code + ", " + adError.message);
                    callback.onRewardVideoLoadFail(adError);
                    return;
                }
                mAdLoadInfoList.add(mUnitId + ": loaded, orientation " + slot.getOrientation());
                callback.onRewardVideoAdLoad();
                mReady = true;
                callback.onRewardVideoCached();
            }
        });
    }

    public List<String> getAdLoadInfoList() {
        return mAdLoadInfoList;
    }

    public boolean isReady() {
        return mReady;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    /**
     * Ignores the listener, unlike the SDK, which calls it for a play-again ad; here such
     * callbacks come only from direct calls.
     */
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
    }

    /**
     * Plays the ad through: shown, completed, rewarded and closed. No one buys the impression
     * here, so its eCPM is 0.
     */
    public void showRewardAd(Activity activity) {
        mReady = false;
        mShowEcpm = new GMAdEcpmInfo("stand-in", mUnitId, "0");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onRewardedAdShow();
                mListener.onVideoComplete();
                mListener.onRewardVerify(new RewardItem(true, new HashMap<String, Object>()));
                mListener.onRewardedAdClosed();
            }
        });
    }

    public GMAdEcpmInfo getShowEcpm() {
        return mShowEcpm;
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mReady = false;
        Log.d(TAG, "destroy " + mUnitId);
    }
}
