/*
 * Kotlin Function0 behind DependencyModule.settingsLazy; invoke returns a new SettingsStore, which
 * that lazy then keeps.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsProvider extends Lambda implements Function0 {

    public static final SettingsProvider INSTANCE = new SettingsProvider();

    @Override
    public final Object invoke() {
        return new SettingsStore();
    }

    public SettingsProvider() {
        super(0);
    }
}
