package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * A CoroutineScope that also exposes a ByteReadChannel through getCoroutineScope.
 */
public interface CoroutineScopeProvider extends CoroutineScope {
    @NotNull
    ByteReadChannel getCoroutineScope();
}
