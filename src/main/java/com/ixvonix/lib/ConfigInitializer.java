/*
 * Zero-argument lambda whose invoke returns the static LibraryTaskListSource.liveData, so
 * configLazy in PromptViewModel resolves to that shared object.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigInitializer extends Lambda implements Function0 {

    public static final ConfigInitializer INSTANCE = new ConfigInitializer();

    public ConfigInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return LibraryTaskListSource.liveData;
    }
}
