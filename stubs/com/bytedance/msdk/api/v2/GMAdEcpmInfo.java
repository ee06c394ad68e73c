// Stand-in for the GroMore SDK's GMAdEcpmInfo: the network, unit and eCPM of a shown ad.
package com.bytedance.msdk.api.v2;

public class GMAdEcpmInfo {
    private final String mAdNetworkPlatformName;
    private final String mAdNetworkRitId;
    private final String mPreEcpm;

    public GMAdEcpmInfo(String adNetworkPlatformName, String adNetworkRitId, String preEcpm) {
        mAdNetworkPlatformName = adNetworkPlatformName;
        mAdNetworkRitId = adNetworkRitId;
        mPreEcpm = preEcpm;
    }

    public String getAdNetworkPlatformName() {
        return mAdNetworkPlatformName;
    }

    public String getAdNetworkRitId() {
        return mAdNetworkRitId;
    }

    public String getPreEcpm() {
        return mPreEcpm;
    }
}
