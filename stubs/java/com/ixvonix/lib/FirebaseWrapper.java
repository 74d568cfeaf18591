// Stand-in for the Firebase set-up the app runs once after the first successful remote config
// fetch (RemoteConfigFetchListener): there is no Firebase service here, so it does nothing.
package com.ixvonix.lib;

public final class FirebaseWrapper {
    private FirebaseWrapper() {
    }

    public static void initialize() {
    }
}
