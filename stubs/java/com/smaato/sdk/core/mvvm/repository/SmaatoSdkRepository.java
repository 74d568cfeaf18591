// Stand-in for Smaato's ad repository (com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.util.fi.Consumer;

public final class SmaatoSdkRepository {
    private SmaatoSdkRepository() {
    }

    public static void f(Consumer<?> consumer) {
    }

    public static void o(Consumer<?> consumer) {
    }
}
