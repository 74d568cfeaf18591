/*
 * Lazy initializer that returns the settings field of the AppSettings in AppSettingsHolder,
 * resolving that holder's own lazy on first call.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppViewModelLazy extends Lambda implements Function0 {
    public static final AppViewModelLazy INSTANCE = new AppViewModelLazy();

    @Override
    public final Object invoke() {
        return ((AppSettings) AppSettingsHolder.settingsLazy.getValue()).settings;
    }

    public AppViewModelLazy() {
        super(0);
    }
}
