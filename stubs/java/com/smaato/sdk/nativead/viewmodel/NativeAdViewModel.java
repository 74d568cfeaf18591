// Stand-in for Smaato's native ad view model (com.smaato.sdk.nativead.viewmodel.NativeAdViewModel); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.nativead.viewmodel;

public class NativeAdViewModel {
    public void launchPrivacyUrl() {
    }
}
