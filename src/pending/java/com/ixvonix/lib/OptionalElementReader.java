/*
 * Tracks the elements of a serial descriptor through a BitMask. The BitMask gets a function
 * reference bound to this reader, and each call of that reference updates hasDefault.
 */
package com.ixvonix.lib;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class OptionalElementReader {

    @NotNull
    public final BitMask elementCache;
    /**
     * Overwritten by every call of the bound reference, so it reflects only the last element
     * checked.
     */
    public boolean hasDefault;

    public OptionalElementReader(@NotNull SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        // The reference is bound to this instance during construction. It must not be invoked
        // before the constructor finishes.
        this.elementCache = new BitMask(serialDescriptor, new ReadIfAbsentRef(this));
    }

}
