/*
 * Shows a splash ad in the activity's splash_container view. init finds the container, resets the
 * failure count, builds the listener and then the manager, which receives both the load callback
 * and that listener, and starts a load. A successful load shows the ad in the container and makes
 * it visible. A load failure, skip, dismiss or fourth show failure ends in HideSplashAd, while
 * each of the first three show failures starts a new load.
 */
package org.cocos2dx.javascript.Gromore;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TToast;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.hcyb.yqhy.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Gromore.manager.AdSplashManager;

public class SplashActivity  {
    private static final String TAG = "开屏广告";

    /**
     * Never assigned in this class, so the manager is always built with false.
     */
    private static boolean mForceLoadBottom;

    private static GMSplashAdListener mSplashAdListener;
    /**
     * Built by initAdLoader; HideSplashAd checks it for null to decide whether there is anything
     * to hide.
     */
    private static AdSplashManager mAdSplashManager;
    private static FrameLayout mSplashContainer;
    /**
     * Show failures since init; each of the first three reloads the ad, the next hides the splash.
     */
    private static int mShowFailCount;

    /**
     * Hides the container, then releases the manager. This is reached from load failure, skip,
     * dismiss and repeated show failure, and relies on init having set mSplashContainer.
     */
    protected static void HideSplashAd(){
        if (mAdSplashManager != null) {
            mSplashContainer.setVisibility(View.GONE);
            mAdSplashManager.destroy();
        }
    }

    /**
     * initListener has to come before initAdLoader because the listener field is read when the
     * manager is constructed; in the reverse order the manager would get null.
     */
    public static void init() {
        mSplashContainer = AppActivity._activity.findViewById(R.id.splash_container);
        // Resetting the count here gives each init a fresh three reloads on show failure.
        mShowFailCount = 0;

        initListener();
        initAdLoader();
        // 加载开屏广告
        if (mAdSplashManager != null) {
            mAdSplashManager.loadSplashAd(AppConfig.splash_unit_id);
        }
    }

    public static void initAdLoader() {
        mAdSplashManager = new AdSplashManager(AppActivity._activity, mForceLoadBottom, new GMSplashAdLoadCallback() {
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                TToast.show(AppActivity._activity, "开屏广告 广告加载失败");
                Log.d(TAG, adError.message);
                Log.e(TAG, "开屏广告 load splash ad error : " + adError.code + ", " + adError.message);
                // Load info is logged only if the manager already holds a splash ad object.
                if (mAdSplashManager.getSplashAd() != null) {
                    Log.d(TAG, "开屏广告 ad load infos: " + mAdSplashManager.getSplashAd().getAdLoadInfoList());
                }
                HideSplashAd();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                TToast.show(AppActivity._activity, "开屏广告 广告加载成功");
                Log.e(TAG, "开屏广告 load splash ad success ");
                mAdSplashManager.printInfo();
                // The ad is placed into the container that init looked up before the container is
                // made visible.
                mAdSplashManager.getSplashAd().showAd(mSplashContainer);
                mSplashContainer.setVisibility(View.VISIBLE);
            }

            /**
             * 开屏广告加载超时回调
             */
            @Override
            public void onAdLoadTimeout() {

            }
        }, mSplashAdListener);
    }

    public static void initListener() {
        mSplashAdListener = new GMSplashAdListener() {
            /**
             * 广告点击
             */
            @Override
            public void onAdClicked() {
                Log.d(TAG, "开屏广告  onAdClicked");
            }

            /**
             * 广告展示时调用
             */
            @Override
            public void onAdShow() {
                Log.d(TAG, "开屏广告  onAdShow");
            }

            /**
             * 开屏广告展示失败时调用，重新加载广告
             */
            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "开屏广告 onAdShowFail");
                // The count is compared before it is incremented: failures that see 0, 1 and 2
                // reload, and the fourth sees 3 and hides.
                if (mAdSplashManager != null && mShowFailCount++ < 3) {
                    // Each of the first three show failures starts a new load of the same unit,
                    // and that load's success shows the ad again; a fourth hides the splash.
                    mAdSplashManager.loadSplashAd(AppConfig.splash_unit_id);
                } else {
                    HideSplashAd();
                }
            }

            /**
             * 广告跳过按钮点击时调用
             */
            @Override
            public void onAdSkip() {
                Log.d(TAG, "开屏广告 onAdSkip");
                HideSplashAd();
            }

            /**
             * 广告展示结束时调用，移除广告
             */
            @Override
            public void onAdDismiss() {
                Log.d(TAG, "开屏广告 onAdDismiss");
                HideSplashAd();
            }
        };
    }
}
