// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdk (AppLovin is not served here).
// Initialization finishes at once (the listener is called on the main thread with an empty
// configuration); the ads it would serve never fill. The mediation debugger shows nothing.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    private String mediationProvider;

    private AppLovinSdk() {
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public void setMediationProvider(String provider) {
        this.mediationProvider = provider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
        }
    }

    public void initialize(AppLovinSdkInitializationConfiguration configuration,
            SdkInitializationListener listener) {
        setMediationProvider(configuration.mediationProvider);
        initializeSdk(listener);
    }

    /**
     * Shows nothing here, while the SDK opens its mediation debugger screen.
     */
    public void showMediationDebugger() {
    }
}
