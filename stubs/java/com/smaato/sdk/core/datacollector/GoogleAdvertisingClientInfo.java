// Stand-in for Smaato's advertising-id collector (com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo); the SDK is not served here, so nothing is fetched.
package com.smaato.sdk.core.datacollector;

public class GoogleAdvertisingClientInfo {
    public void fetchGAIDandTrackingEnabled() {
    }
}
