/*
 * Contract for checking whether a class is handled and getting its ProtoSchema.
 */
package com.ixvonix.lib;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    ProtoSchema messageInfoFor(Class<?> cls);
}
