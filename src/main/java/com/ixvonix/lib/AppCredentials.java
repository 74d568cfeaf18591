/*
 * Holds an application's id and key as immutable public fields; the application name is only
 * null-checked and is not kept.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AppCredentials {
    @NotNull
    public final String appId;
    @NotNull
    public final String appKey;

    public AppCredentials(@NotNull String applicationName, @NotNull String appId, @NotNull String appKey) {
        Intrinsics.checkNotNullParameter(applicationName, "applicationName");
        this.appId = appId;
        this.appKey = appKey;
    }
}
