// Stand-in for the GroMore SDK's reward-video slot: only the setting this project makes.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotRewardVideo {
    private int mOrientation;

    public GMAdSlotRewardVideo setOrientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    public int getOrientation() {
        return mOrientation;
    }
}
