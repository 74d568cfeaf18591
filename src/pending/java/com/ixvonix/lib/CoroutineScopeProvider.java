/*
 * A CoroutineScope that also hands out a ByteReadChannel through getCoroutineScope.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.CoroutineScope;

public interface CoroutineScopeProvider extends CoroutineScope {
    @NotNull
    ByteReadChannel getCoroutineScope();
}
