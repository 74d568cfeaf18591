/*
 * A shared no-argument function object that builds a settings parser with the HTTP client
 * configurer each time it is invoked.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsInitializer extends Lambda implements Function0 {
    public static final SettingsInitializer INSTANCE = new SettingsInitializer();

    @Override
    public final Object invoke() {
        return SettingsParser.create(HttpClientConfigurer.CONFIGURER);
    }

    public SettingsInitializer() {
        // Arity 0 declares that the function takes no arguments.
        super(0);
    }
}
