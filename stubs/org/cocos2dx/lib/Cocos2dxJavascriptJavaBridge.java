// Stand-in for the cocos2d-x engine's JavaScript bridge: no JavaScript engine runs here, so the
// script is logged, and that line is what the game was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.d(TAG, script);
    }
}
