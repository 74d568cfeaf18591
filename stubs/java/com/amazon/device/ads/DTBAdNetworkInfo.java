// Stand-in for Amazon Publisher Services' com.amazon.device.ads.DTBAdNetworkInfo (the APS SDK is not
// served here): names the mediation network.
package com.amazon.device.ads;

public final class DTBAdNetworkInfo {
    private final DTBAdNetwork network;

    public DTBAdNetworkInfo(DTBAdNetwork network) {
        this.network = network;
    }

    public DTBAdNetwork getAdNetwork() {
        return network;
    }
}
