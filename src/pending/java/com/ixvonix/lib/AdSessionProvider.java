/*
 * Contract for creating an ad session from a configuration and releasing the provider.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface AdSessionProvider {
    
    @NotNull
    AdSession createSession(@NotNull AdSessionConfig config);

    @NotNull
    void release();
    
}
