// Stand-in for Amazon Publisher Services' com.amazon.device.ads.DTBAdSize (the APS SDK is not served
// here): an ad slot size.
package com.amazon.device.ads;

public class DTBAdSize {
    private final String slotUuid;

    public DTBAdSize(String slotUuid) {
        this.slotUuid = slotUuid;
    }

    public String getSlotUUID() {
        return slotUuid;
    }

    public static class DTBInterstitialAdSize extends DTBAdSize {
        public DTBInterstitialAdSize(String slotUuid) {
            super(slotUuid);
        }
    }
}
