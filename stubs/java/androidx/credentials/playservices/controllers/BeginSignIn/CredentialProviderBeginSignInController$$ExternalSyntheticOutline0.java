// Stand-in for the outlined helper that the minifier placed in androidx.credentials' play-services
// sign-in controller (that library is not served here): the app's analytics code calls it to build
// a Bundle of two string pairs.
package androidx.credentials.playservices.controllers.BeginSignIn;

import android.os.Bundle;

public final class CredentialProviderBeginSignInController$$ExternalSyntheticOutline0 {
    private CredentialProviderBeginSignInController$$ExternalSyntheticOutline0() {
    }

    /** A Bundle holding key1 = value1 and key2 = value2. */
    public static Bundle m(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
