/*
 * Supplies a non-null SerializerModule through its single getValue method.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface ValueProvider {
    @NotNull
    SerializerModule getValue();
}
