package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppSettingsInitializer extends Lambda implements Function0 {
    public static final AppSettingsInitializer INSTANCE = new AppSettingsInitializer();

    public AppSettingsInitializer() {
        super(0);
    }

    /**
     * Returns the shared service instance's ranking LiveData, resolved when first invoked.
     */
    @Override
    public final Object invoke() {
        return ((SharedService2) SharedServiceHolder.instance.getValue()).rankingLiveData;
    }
}
