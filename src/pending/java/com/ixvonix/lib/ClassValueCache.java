/*
 * Gives each Class its own SerializerCache, created on first lookup and then kept by ClassValue
 * for reuse.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

public final class ClassValueCache extends ClassValue {

    @Override
    public final Object computeValue(Class type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return new SerializerCache<>();
    }
}
