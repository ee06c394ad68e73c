/*
 * Loads and shows a rewarded video ad through an AdRewardManager, and passes the result on to the
 * game's JavaScript. All state is static. init builds two listeners, then the manager with its
 * load callback, and then calls showAd, which clears the loaded flag, raises the show-on-load flag
 * and starts a load. When the load or cache callback fires while that flag is up, showRewardAd
 * attaches the listeners, shows the ad and clears both flags. Verified rewards, skips and video
 * errors go to the game on the GL thread as calls on cc["FMJava"], and load and show failures go
 * to WXEntryActivity.reportError.
 */
package org.cocos2dx.javascript.Gromore;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TToast;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.hcyb.yqhy.wxapi.WXEntryActivity;

import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Gromore.manager.AdRewardManager;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoActivity {
    private static final String TAG = "激励视频广告";

    /**
     * 当前是否有加载成功的数据
     */
    private static boolean mLoadSuccess;
    /**
     * Set by showAd and cleared only when showRewardAd gets as far as showing. While it is true,
     * the load and cache callbacks show the ad as soon as they fire, which is how showAd loads and
     * then shows.
     */
    private static boolean mIsLoadedAndShow;

    /**
     * Built by initAdLoader and replaced on each call. showAd and both listeners' onRewardVerify
     * dereference it, so initAdLoader has to run before any of them.
     */
    private static AdRewardManager mAdRewardManager;
    /**
     * Attached to the ad in showRewardAd, so initListener must have run before an ad is shown;
     * otherwise the listener passed is null.
     */
    private static GMRewardedAdListener mGMRewardedAdListener;
    private static GMRewardedAdListener mGMRewardedPlayAgainListener;

    /**
     * 激励视频方向，1为竖版
     */
    private static int orientation = 1;

    /**
     * The order matters: showAd dereferences the manager built by initAdLoader, and the listeners
     * must exist before a load callback can reach showRewardAd.
     */
    public static void init() {
        GMMediationAdSdk.requestPermissionIfNecessary(AppActivity._activity);

        initListener();
        initAdLoader();
        showAd();
    }

    public static void initAdLoader() {
        mAdRewardManager = new AdRewardManager(AppActivity._activity, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                mLoadSuccess = true;
                Log.e(TAG, "load RewardVideo ad success !");
                mAdRewardManager.printLoadAdInfo();
                mAdRewardManager.printLoadFailAdnInfo();

                // If the ad is not ready yet, showRewardAd returns without clearing the flags, so
                // the later onRewardVideoCached gets another try. If the ad is shown here, the
                // cleared flag keeps the cached callback from showing it a second time.
                if (mIsLoadedAndShow) {
                    showRewardAd();
                }
            }

            /**
             * 视频素材缓存成功回调
             */
            @Override
            public void onRewardVideoCached() {
                // Also marks the ad as loaded, so showing can start from whichever of the two
                // callbacks first finds the ad ready.
                mLoadSuccess = true;
                Log.d(TAG, "onRewardVideoCached....缓存成功");
                TToast.show(AppActivity._activity, "激励视频素材缓存成功！");

                if (mIsLoadedAndShow) {
                    showRewardAd();
                }
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // mIsLoadedAndShow is left as it was, so a pending request from showAd still shows
                // on a later load callback.
                mLoadSuccess = false;
                Log.e(TAG, "load RewardVideo ad error : " + adError.code + ", " + adError.message);
                // The first two arguments are the literal string "null", not null references; the
                // error's message, third-party message and code follow.
                WXEntryActivity.reportError("null", "null", "拉取AD失败", adError.message, adError.thirdSdkErrorMessage, adError.code);
                mAdRewardManager.printLoadFailAdnInfo();
            }
        });
    }

    public static void initListener() {
        mGMRewardedAdListener = new GMRewardedAdListener() {

            @Override
            public void onRewardClick() {
                Log.d(TAG, "onRewardClick");
                TToast.show(AppActivity._activity, "激励onRewardClick！");
            }

            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "onRewardedAdClosed");
                TToast.show(AppActivity._activity, "激励onRewardedAdClosed！");
            }

            @Override
            public void onRewardedAdShow() {
                TToast.show(AppActivity._activity, "激励onRewardedAdShow！");
                Log.d(TAG, "onRewardedAdShow");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // A null error ends the callback with no toast, log or report.
                if (adError == null) {
                    return;
                }
                TToast.show(AppActivity._activity, "激励onRewardedAdShowFail！ errCode: " + adError.code + ", errMsg: " + adError.message);
                Log.d(TAG, "onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message);
                WXEntryActivity.reportError("null", "null", "展示AD失败", adError.message, adError.thirdSdkErrorMessage, adError.code);
            }

            /**
             * 奖励校验回调，打印校验信息后通知游戏发放奖励
             */
            @Override
            public void onRewardVerify(RewardItem rewardInfo) {
                // getCustomData gives a raw Map, so each value is cast to the type this code
                // expects for its key.
                Map info = rewardInfo.getCustomData();
                if (info != null) {
                    Boolean isServerSideVerify = (Boolean) info.get("isGroMoreServerSideVerify");

                    // Only Boolean.TRUE takes the server-side branch; a missing key or false falls
                    // through to the ad-network branch.
                    if (isServerSideVerify != null && isServerSideVerify) {
                        // The server-side verification details are logged only here; the other
                        // branch only logs the ad network's transId.
                        Integer reason = (Integer) info.get("reason");
                        if (reason != null) {
                            Logger.d(TAG, "rewardItem，开发者服务器回传的reason，开发者不传时为空");
                        }
                        Integer errorCode = (Integer) info.get("errorCode");
                        if (errorCode != null) {
                            String errorMsg = (String) info.get("errorMsg");
                            Logger.d(TAG, "rewardItem, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：errorCode:" + errorCode + ", errMsg: " + errorMsg);
                        }
                        String extra = (String) info.get("gromoreExtra");
                        Logger.d(TAG, "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:" + extra);
                        String transId = (String) info.get("transId");
                        Logger.d(TAG, "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + transId);
                    } else {
                        String adnName = (String) info.get("adnName");
                        if (!TextUtils.isEmpty(adnName)) {
                            // Only the "gdt" network has its transId logged; any other name, or an
                            // empty or null one, logs nothing.
                            switch (adnName) {
                                case "gdt":
                                    Object transId = info.get("transId");
                                    Logger.d(TAG, "rewardItem gdt: " + transId);
                                    break;
                            }
                        }
                    }
                }

                // The game is told to grant the reward only when the reward passed verification,
                // whether or not customData came with it. evalString runs on the GL thread because
                // the JavaScript engine lives there.
                if (rewardInfo.rewardVerify()) {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("cc[\"FMJava\"].listener_Video_finish()");
                        }
                    });
                }

                // Runs on every verify callback, whether or not rewardVerify was true and whether
                // or not customData was present.
                mAdRewardManager.PostEcpmInfo();
                Log.d(TAG, "onRewardVerify");
                TToast.show(AppActivity._activity, "onRewardVerify！");
            }

            @Override
            public void onSkippedVideo() {
                // A skip is reported to the game on the GL thread, and no reward is granted on
                // this path.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc[\"FMJava\"].listener_Video_skip()");
                    }
                });
                Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");
                TToast.show(AppActivity._activity, "激励onVideoComplete！");
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
                TToast.show(AppActivity._activity, "激励onVideoError！");
                // Reported with empty messages and the fixed code 666, after which the game is
                // notified through listener_Video_Error.
                WXEntryActivity.reportError("null", "null", "激励onVideoError", "", "", 666);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("cc[\"FMJava\"].listener_Video_Error()");
                    }
                });
            }
        };
        // Listener for the "watch one more" ad. It is handled like the first, with "---play again"
        // in logs so the two plays can be told apart. Its verified reward also calls
        // listener_Video_finish, so one show can notify the game twice. Its onSkippedVideo is
        // empty, so skipping the second ad sends nothing to the game.
        mGMRewardedPlayAgainListener = new GMRewardedAdListener() {
            /**
             * 再看一个广告页面关闭回调
             */
            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "onRewardedAdClosed---play again");
                TToast.show(AppActivity._activity, "激励onRewardedAdClosed！");
            }

            /**
             * 再看一个广告展示回调
             */
            @Override
            public void onRewardedAdShow() {
                TToast.show(AppActivity._activity, "激励onRewardedAdShow！");
                Log.d(TAG, "onRewardedAdShow---play again");
            }

            /**
             * 再看一个广告点击回调
             */
            @Override
            public void onRewardClick() {
                Log.d(TAG, "onRewardClick---play again");
                TToast.show(AppActivity._activity, "激励onRewardClick！");
            }

            /**
             * 再看一个广告展示失败回调
             */
            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // Same null guard as in the first listener: a null error produces no toast, log or
                // report.
                if (adError == null) {
                    return;
                }
                TToast.show(AppActivity._activity, "激励onRewardedAdShowFail！ errCode: " + adError.code + ", errMsg: " + adError.message);
                Log.d(TAG, "onRewardedAdShowFail---play again, errCode: " + adError.code + ", errMsg: " + adError.message);
                WXEntryActivity.reportError("null", "null", "展示AD失败", adError.message, adError.thirdSdkErrorMessage, adError.code);
            }

            /**
             * 再看一个激励视频播放完毕回调
             */
            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete---play again");
                TToast.show(AppActivity._activity, "激励onVideoComplete！");
            }

            /**
             * 再看一个广告的奖励校验回调
             * @param rewardItem
             */
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map info = rewardItem.getCustomData();
                if (info != null) {
                    Boolean isServerSideVerify = (Boolean) info.get("isGroMoreServerSideVerify");
                    if (isServerSideVerify != null && isServerSideVerify) {
                        Integer reason = (Integer) info.get("reason");
                        if (reason != null) {
                            Logger.d(TAG, "rewardItem，开发者服务器回传的reason，开发者不传时为空");
                        }
                        Integer errorCode = (Integer) info.get("errorCode");
                        if (errorCode != null) {
                            String errorMsg = (String) info.get("errorMsg");
                            Logger.d(TAG, "rewardItem, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：errorCode:" + errorCode + ", errMsg: " + errorMsg);
                        }
                        String extra = (String) info.get("gromoreExtra");
                        Logger.d(TAG, "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:" + extra);
                        String transId = (String) info.get("transId");
                        Logger.d(TAG, "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + transId);
                    } else {
                        String adnName = (String) info.get("adnName");
                        if (!TextUtils.isEmpty(adnName)) {
                            switch (adnName) {
                                case "gdt":
                                    Object transId = info.get("transId");
                                    Logger.d(TAG, "rewardItem gdt: " + transId);
                                    break;
                            }
                        }
                    }
                }
                if (rewardItem.rewardVerify()) {
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxJavascriptJavaBridge.evalString("cc[\"FMJava\"].listener_Video_finish()");
                        }
                    });
                }
                // As in the first listener, this runs even when rewardVerify is false.
                mAdRewardManager.PostEcpmInfo();
                Log.d(TAG, "onRewardVerify---play again");
                TToast.show(AppActivity._activity, "onRewardVerify！");
            }

            @Override
            public void onSkippedVideo() {
            }
        };
    }

    /**
     * 加载广告，加载完成后展示
     */
    public static void showAd() {
        // Clearing the loaded flag first means an ad cached earlier is not shown by showRewardAd
        // until this load reports back.
        mLoadSuccess = false;
        mIsLoadedAndShow = true;
        // Uses the vertical unit id from AppConfig together with the orientation field, which is
        // 1.
        mAdRewardManager.loadAdWithCallback(AppConfig.reward_vertical_unit_id, orientation);

    }

    /**
     * 展示已加载的广告
     */
    private static void showRewardAd() {
        // The manager state is checked first, then readiness. Both rejections only show a toast
        // and leave the flags set, so a later load or cache callback can retry.
        if (!mLoadSuccess || mAdRewardManager == null) {
            TToast.show(AppActivity._activity, "请先加载广告");
            return;
        }
        if (mAdRewardManager.getGMRewardAd() == null || mAdRewardManager.getGMRewardAd().isReady() == false) {
            TToast.show(AppActivity._activity, "当前广告不满足show的条件");
            return;
        }

        //设置监听
        mAdRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);

        //激励再看一个广告的二次回调，使用单独的mGMRewardedPlayAgainListener
        mAdRewardManager.getGMRewardAd().setRewardPlayAgainListener(mGMRewardedPlayAgainListener);

        // The listeners are set before this call so that callbacks raised by this show reach them.
        mAdRewardManager.getGMRewardAd().showRewardAd(AppActivity._activity);

        //打印展示的广告信息
        mAdRewardManager.printShowAdInfo();

        // Marks the loaded ad as used and the request as served, so a later cache callback does
        // not show it again and another show needs showAd to load again.
        mLoadSuccess = false;
        mIsLoadedAndShow = false;
    }

    /**
     * 销毁广告
     */
    protected void Destroy() {

        // Releases the manager only if initAdLoader created one; the static flags and listeners
        // are left as they are.
        if (mAdRewardManager != null) {
            mAdRewardManager.destroy();
        }
    }

}
