/*
 * Wraps one GroMore rewarded video. loadAdWithCallback builds a fresh GMRewardAd and starts its
 * load; the caller reads the ad back through getGMRewardAd to show it, and after a show can log
 * the result or hand its eCPM to the game. Every reader checks for a missing ad first, so calls
 * before the first load do nothing.
 */
package org.cocos2dx.javascript.Gromore.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Loads a GroMore rewarded video, logs what the SDK reports of it and tells the game its eCPM.
 */
public class AdRewardManager {
    private static final String TAG = "AdRewardManager";

    private final Activity mActivity;
    private final GMRewardedAdLoadCallback mGMRewardedAdLoadCallback;
    /**
     * Replaced by each loadAdWithCallback; destroy and the print methods act only on the latest
     * ad.
     */
    private GMRewardAd mGMRewardAd;

    public AdRewardManager(Activity activity, GMRewardedAdLoadCallback rewardedAdLoadCallback) {
        mActivity = activity;
        mGMRewardedAdLoadCallback = rewardedAdLoadCallback;
    }

    /**
     * The load reports to the callback given at construction, not to anything passed here.
     */
    public void loadAdWithCallback(String unitId, int orientation) {
        mGMRewardAd = new GMRewardAd(mActivity, unitId);
        mGMRewardAd.loadAd(new GMAdSlotRewardVideo().setOrientation(orientation), mGMRewardedAdLoadCallback);
    }

    public GMRewardAd getGMRewardAd() {
        return mGMRewardAd;
    }

    public void printLoadAdInfo() {
        if (mGMRewardAd != null) {
            Log.d(TAG, "ad load infos: " + mGMRewardAd.getAdLoadInfoList());
        }
    }

    /**
     * Logs the networks whose load failed, as the SDK reports them in the load infos.
     */
    public void printLoadFailAdnInfo() {
        if (mGMRewardAd == null) {
            return;
        }
        for (String info : mGMRewardAd.getAdLoadInfoList()) {
            // A plain substring test: a load info line is logged whenever "fail" appears anywhere
            // in it.
            if (info.contains("fail")) {
                Log.d(TAG, "load fail adn info: " + info);
            }
        }
    }

    public void printShowAdInfo() {
        GMAdEcpmInfo ecpmInfo = mGMRewardAd == null ? null : mGMRewardAd.getShowEcpm();
        if (ecpmInfo != null) {
            Log.d(TAG, "show ad: " + ecpmInfo.getAdNetworkPlatformName() + ", rit: " + ecpmInfo.getAdNetworkRitId() + ", ecpm: " + ecpmInfo.getPreEcpm());
        }
    }

    /**
     * Hands the shown ad's eCPM to the game through the bridge, on the GL thread.
     */
    public void PostEcpmInfo() {
        GMAdEcpmInfo ecpmInfo = mGMRewardAd == null ? null : mGMRewardAd.getShowEcpm();
        if (ecpmInfo == null) {
            return;
        }
        // Read on the calling thread and kept in a final local, so the runnable carries only the
        // string.
        final String ecpm = ecpmInfo.getPreEcpm();
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The eCPM goes inside double quotes, so the game's listener_Video_ecpm gets a
                // string; an eCPM of 0 yields cc["FMJava"].listener_Video_ecpm("0").
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"FMJava\"].listener_Video_ecpm(\"" + ecpm + "\")");
            }
        });
    }

    public void destroy() {
        if (mGMRewardAd != null) {
            mGMRewardAd.destroy();
        }
    }
}
