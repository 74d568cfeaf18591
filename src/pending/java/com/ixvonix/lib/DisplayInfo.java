/*
 * Pairs device and screen information into one immutable marker value; the constructor rejects a
 * null for either with a NullPointerException from the Kotlin parameter checks.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayInfo implements RouteMarker {
    @NotNull
    public final DeviceInfo2 deviceInfo;
    @NotNull
    public final ScreenInfo screenInfo;

    public DisplayInfo(@NotNull DeviceInfo2 deviceInfo2, @NotNull ScreenInfo screenInfo2) {
        Intrinsics.checkNotNullParameter(deviceInfo2, "deviceInfo");
        Intrinsics.checkNotNullParameter(screenInfo2, "screenInfo");
        this.deviceInfo = deviceInfo2;
        this.screenInfo = screenInfo2;
    }
}
