/*
 * Gives main-thread coroutine dispatchers a readable toString. The loaded main dispatcher prints
 * as Dispatchers.Main and its immediate variant as Dispatchers.Main.immediate. Any other instance
 * prints as its class name, '@' and a hex address.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public abstract class MainDispatcher extends DrawableProvider {
    @NotNull
    public abstract MainDispatcher getImmediate();

    @Override
    @NotNull
    public String toString() {
        String str;
        DefaultScheduler defaultScheduler = DispatcherRegistry.DEFAULT;
        if (this == MainDispatcherLoader.dispatcher) {
            str = "Dispatchers.Main";
        } else {
            MainDispatcher immediate = null;
            try {
                immediate = MainDispatcherLoader.dispatcher.getImmediate();
            } catch (UnsupportedOperationException unused) {
            }
            if (this == immediate) {
                str = "Dispatchers.Main.immediate";
            } else {
                str = null;
            }
        }
        return str != null ? str : getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }
}
