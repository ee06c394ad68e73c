/*
 * Robolectric tests of RewardVideoActivity, driven through its static init and showAd, an
 * instance's Destroy, and its private static listener fields read by reflection. Each test starts
 * AppActivity so _activity exists, runs init and idles the main looper. It then checks the log
 * lines: scripts sent to the game under Cocos2dxJavascriptJavaBridge, ad destroys under GMRewardAd
 * and failure reports under WXEntryActivity.
 */
package org.cocos2dx.javascript.Gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {
    /**
     * Captured once when the class loads, so restoreUnitId can undo tests that empty the static
     * id.
     */
    private static final String REWARD_UNIT_ID = AppConfig.reward_vertical_unit_id;
    private static final String FINISH = "cc[\"FMJava\"].listener_Video_finish()";
    private static final String ECPM = "cc[\"FMJava\"].listener_Video_ecpm(\"0\")";

    @Before
    public void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void restoreUnitId() {
        AppConfig.reward_vertical_unit_id = REWARD_UNIT_ID;
    }

    private static void initAndIdle() {
        RewardVideoActivity.init();
        // Load and show results arrive through posts to the main looper, so no listener runs until
        // it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static GMRewardedAdListener listener(String name) throws Exception {
        Field field = RewardVideoActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (GMRewardedAdListener) field.get(null);
    }

    @Test
    public void rewardTellsGameAndDestroyEndsAd() {
        initAndIdle();
        // A single init and idle runs the whole load and show: the reward sends
        // listener_Video_finish, then the eCPM follows.
        assertEquals(Arrays.asList(FINISH, ECPM), logs("Cocos2dxJavascriptJavaBridge"));

        new RewardVideoActivity().Destroy();
        assertEquals(Collections.singletonList("destroy " + REWARD_UNIT_ID), logs("GMRewardAd"));
    }

    @Test
    public void rewardPaidOnlyWhenVerified() throws Exception {
        initAndIdle();
        Map<String, Object> serverSide = Collections.<String, Object>singletonMap("isGroMoreServerSideVerify", true);
        listener("mGMRewardedPlayAgainListener").onRewardVerify(new RewardItem(true, serverSide));
        listener("mGMRewardedAdListener").onRewardVerify(new RewardItem(false, serverSide));
        listener("mGMRewardedPlayAgainListener").onRewardVerify(new RewardItem(false, null));
        shadowOf(Looper.getMainLooper()).idle();
        // Two finishes: one from the show that init played and one from the first, verified call;
        // the two unverified calls, with or without custom data, add none.
        assertEquals(2, Collections.frequency(logs("Cocos2dxJavascriptJavaBridge"), FINISH));
    }

    @Test
    public void failuresAreReportedAndTold() throws Exception {
        // An empty unit id makes the load fail, which is reported under WXEntryActivity and leaves
        // no ad to show.
        AppConfig.reward_vertical_unit_id = "";
        initAndIdle();
        assertTrue(logs("WXEntryActivity").get(0).contains("拉取AD失败"));
        Method showRewardAd = RewardVideoActivity.class.getDeclaredMethod("showRewardAd");
        showRewardAd.setAccessible(true);
        showRewardAd.invoke(null);
        assertTrue(ShadowToast.showedToast("请先加载广告"));

        GMRewardedAdListener listener = listener("mGMRewardedAdListener");
        listener.onSkippedVideo();
        listener.onVideoError();
        listener.onRewardedAdShowFail(new AdError(2, "show fail"));
        shadowOf(Looper.getMainLooper()).idle();
        // onSkippedVideo only tells the game, onVideoError tells and reports, and
        // onRewardedAdShowFail only reports, so reports 1 and 2 follow the load failure at index
        // 0.
        assertEquals(Arrays.asList("cc[\"FMJava\"].listener_Video_skip()", "cc[\"FMJava\"].listener_Video_Error()"), logs("Cocos2dxJavascriptJavaBridge"));
        List<String> reports = logs("WXEntryActivity");
        assertTrue(reports.get(1).contains("激励onVideoError") && reports.get(2).contains("展示AD失败"));

        AppConfig.reward_vertical_unit_id = REWARD_UNIT_ID;
        // Even with the unit id restored, showAd right after the failed load must answer with a
        // toast, not a play.
        RewardVideoActivity.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("当前广告不满足show的条件"));
    }
}
