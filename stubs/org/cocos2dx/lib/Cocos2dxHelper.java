// Stand-in for the cocos2d-x engine's Cocos2dxHelper: no GL thread runs here, so work goes to the
// main looper.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
