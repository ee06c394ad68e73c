/*
 * Robolectric tests of the splash flow that AppActivity starts. A splash counts as shown when the
 * splash container is visible with exactly one child, and as ended when it is gone and empty. One
 * test lets a splash run out on its timer; the other forces a failed load with an empty unit id,
 * then drives the private static splash listener by reflection.
 */
package org.cocos2dx.javascript.Gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.hcyb.yqhy.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String SPLASH_UNIT_ID = AppConfig.splash_unit_id;

    @After
    public void restoreUnitId() {
        AppConfig.splash_unit_id = SPLASH_UNIT_ID;
    }

    private static FrameLayout start() {
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return AppActivity._activity.findViewById(R.id.splash_container);
    }

    private static void assertShown(FrameLayout container, boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, container.getVisibility());
        assertEquals(shown ? 1 : 0, container.getChildCount());
    }

    @Test
    public void startShowsSplashUntilItEnds() {
        FrameLayout container = start();
        assertShown(container, true);

        // Three seconds of looper time reach the timed dismiss, which must hide and empty the
        // container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertShown(container, false);
    }

    @Test
    public void failedLoadSkipAndShowFail() throws Exception {
        AppConfig.splash_unit_id = "";
        FrameLayout container = start();
        assertTrue(ShadowToast.showedToast("开屏广告 广告加载失败"));
        assertShown(container, false);

        Field field = SplashActivity.class.getDeclaredField("mSplashAdListener");
        field.setAccessible(true);
        GMSplashAdListener listener = (GMSplashAdListener) field.get(null);
        AppConfig.splash_unit_id = SPLASH_UNIT_ID;
        // With the unit id restored, a show failure must lead, once the looper idles, to a splash
        // being shown again.
        listener.onAdShowFail(new AdError(2, "show fail"));
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(container, true);

        // A skip must end the splash at once, without idling.
        listener.onAdSkip();
        assertShown(container, false);
    }
}
