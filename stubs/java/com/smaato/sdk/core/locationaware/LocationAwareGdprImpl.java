// Stand-in for Smaato's location-aware GDPR check (com.smaato.sdk.core.locationaware.LocationAwareGdprImpl); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.core.locationaware;

public class LocationAwareGdprImpl {
    public void checkConsentCountry() {
    }
}
