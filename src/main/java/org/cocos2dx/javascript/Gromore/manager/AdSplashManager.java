/*
 * Wraps one GroMore splash ad. The activity, the bottom-load flag, the load callback and the show
 * listener are fixed at construction. Each loadSplashAd builds a fresh GMSplashAd from them and
 * attaches the listener before the load starts, so show events have a receiver. Callers show the
 * ad through getSplashAd and release it with destroy.
 */
package org.cocos2dx.javascript.Gromore.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

/**
 * Loads a GroMore splash ad; the load answers to the callback and the shown ad to the listener.
 */
public class AdSplashManager {
    private static final String TAG = "AdSplashManager";

    private final Activity mActivity;
    private final boolean mForceLoadBottom;
    private final GMSplashAdLoadCallback mSplashAdLoadCallback;
    private final GMSplashAdListener mSplashAdListener;
    /**
     * Null until the first loadSplashAd, and until then printInfo and destroy do nothing; each
     * later load replaces it.
     */
    private GMSplashAd mSplashAd;

    public AdSplashManager(Activity activity, boolean forceLoadBottom, GMSplashAdLoadCallback splashAdLoadCallback, GMSplashAdListener splashAdListener) {
        mActivity = activity;
        mForceLoadBottom = forceLoadBottom;
        mSplashAdLoadCallback = splashAdLoadCallback;
        mSplashAdListener = splashAdListener;
    }

    public void loadSplashAd(String unitId) {
        mSplashAd = new GMSplashAd(mActivity, unitId);
        mSplashAd.setAdSplashListener(mSplashAdListener);
        mSplashAd.loadAd(new GMAdSlotSplash().setForceLoadBottom(mForceLoadBottom), mSplashAdLoadCallback);
    }

    public GMSplashAd getSplashAd() {
        return mSplashAd;
    }

    public void printInfo() {
        if (mSplashAd != null) {
            Log.d(TAG, "ad load infos: " + mSplashAd.getAdLoadInfoList());
        }
    }

    public void destroy() {
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
    }
}
