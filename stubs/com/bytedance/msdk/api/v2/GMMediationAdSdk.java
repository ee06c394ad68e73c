// Stand-in for the GroMore SDK's GMMediationAdSdk: no permission is asked for here.
package com.bytedance.msdk.api.v2;

import android.content.Context;

public class GMMediationAdSdk {
    public static void requestPermissionIfNecessary(Context context) {
    }
}
