/*
 * Exposes an eagerly built, stateless instance through the static INSTANCE field.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class InstanceHolder {
    @NotNull
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
