// Stand-in for Amazon Publisher Services' com.amazon.device.ads.DTBAdNetwork (the APS SDK is not
// served here): the mediation networks.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
