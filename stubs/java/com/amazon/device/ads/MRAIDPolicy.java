// Stand-in for Amazon Publisher Services' com.amazon.device.ads.MRAIDPolicy (the APS SDK is not
// served here): the MRAID policies.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
