/*
 * Holds two shared constants: the attribute key under which an engine's capability map is stored,
 * and a default capability set containing only the timeout plugin.
 */
package com.ixvonix.lib;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class CapabilityKeys {
    @NotNull
    public static final AttributeKey<Map<TypeMarker2<?>, Object>> CAPABILITIES_KEY = new AttributeKey<>("EngineCapabilities");

    @NotNull
    public static final Set<TimeoutFeature.Plugin> DEFAULT_CAPABILITIES = CollectionHelpers.setOf(TimeoutFeature.PLUGIN);
}
