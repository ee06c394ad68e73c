// Stand-in for the GroMore SDK's splash ad: no ad service is reached; a plain placeholder view is
// shown as the ad and ends by itself a few seconds later.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import java.util.ArrayList;
import java.util.List;

public class GMSplashAd {
    private static final String TAG = "GMSplashAd";
    private static final long SHOW_MILLIS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<String> mAdLoadInfoList = new ArrayList<>();
    private final Activity mActivity;
    private final String mUnitId;
    private GMSplashAdListener mListener;
    private TextView mAdView;

    public GMSplashAd(Activity activity, String unitId) {
        mActivity = activity;
        mUnitId = unitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    /**
     * Never reports onAdLoadTimeout, unlike the SDK, which calls it when a load runs past its time
     * limit.
     */
    public void loadAd(final GMAdSlotSplash slot, final GMSplashAdLoadCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mUnitId)) {
                    AdError adError = new AdError(1, "unit id is empty");
                    mAdLoadInfoList.add(mUnitId + ": load fail, " + adError.code + ", " + adError.message);
                    callback.onSplashAdLoadFail(adError);
                    return;
                }
                mAdLoadInfoList.add(mUnitId + ": loaded, forceLoadBottom " + slot.isForceLoadBottom());
                callback.onSplashAdLoadSuccess();
            }
        });
    }

    public List<String> getAdLoadInfoList() {
        return mAdLoadInfoList;
    }

    public void showAd(ViewGroup container) {
        mAdView = new TextView(mActivity);
        mAdView.setText("广告");
        mAdView.setTextColor(Color.WHITE);
        mAdView.setBackgroundColor(Color.rgb(40, 80, 160));
        mAdView.setGravity(Gravity.CENTER);
        container.addView(mAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Log.d(TAG, "show " + mUnitId);
        mListener.onAdShow();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListener.onAdDismiss();
            }
        }, SHOW_MILLIS);
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
        Log.d(TAG, "destroy " + mUnitId);
    }
}
