/*
 * Writes one failure report as a single comma-joined Log.e line under the tag WXEntryActivity; the
 * tests read these lines back to check what was reported.
 */
package com.hcyb.yqhy.wxapi;

import android.util.Log;

public class WXEntryActivity {
    private static final String TAG = "WXEntryActivity";

    /**
     * Reports a failure as one error line: two placeholders, a title, the message, the
     * third-party message and the code.
     */
    public static void reportError(String a, String b, String title, String message, String thirdSdkMessage, int code) {
        Log.e(TAG, a + ", " + b + ", " + title + ", " + message + ", " + thirdSdkMessage + ", " + code);
    }
}
