// Stand-in for the GroMore SDK's splash slot: only the setting this project makes.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotSplash {
    private boolean mForceLoadBottom;

    public GMAdSlotSplash setForceLoadBottom(boolean forceLoadBottom) {
        mForceLoadBottom = forceLoadBottom;
        return this;
    }

    public boolean isForceLoadBottom() {
        return mForceLoadBottom;
    }
}
