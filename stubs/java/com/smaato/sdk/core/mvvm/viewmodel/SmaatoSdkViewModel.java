// Stand-in for Smaato's ad view model (com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.core.mvvm.viewmodel;

public class SmaatoSdkViewModel {
    public void onExecuteCtaLinkSuccess() {
    }

    public static void b(SmaatoSdkViewModel viewModel) {
    }

    public void onAdExpired() {
    }
}
