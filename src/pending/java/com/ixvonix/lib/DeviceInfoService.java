/*
 * A single-method source that returns a non-null DeviceInfo2 on each invoke.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface DeviceInfoService {
    @NotNull
    DeviceInfo2 invoke();
}
