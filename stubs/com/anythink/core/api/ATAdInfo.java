// Stand-in for the AnyThink (TopOn) ad SDK: facts of a served ad (the stand-in serves them itself: network 0, no revenue).
package com.anythink.core.api;

public class ATAdInfo {
    private final int networkFirmId;
    private final Double publisherRevenue;

    public ATAdInfo(int networkFirmId, Double publisherRevenue) {
        this.networkFirmId = networkFirmId;
        this.publisherRevenue = publisherRevenue;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }
}
