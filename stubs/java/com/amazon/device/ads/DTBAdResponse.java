// Stand-in for Amazon Publisher Services' com.amazon.device.ads.DTBAdResponse (the APS SDK is not
// served here): a bid; never produced here because every bid request fails.
package com.amazon.device.ads;

public abstract class DTBAdResponse {
}
