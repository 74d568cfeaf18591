/*
 * Exposes a single shared FeatureConfig instance as a static constant.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class DefaultConfigHolder {
    @NotNull
    public static final FeatureConfig DEFAULT_CONFIG = new FeatureConfig(false, "", 600);
}
