/*
 * Exposes one value through getValue, which returns Object, so callers cast to T themselves.
 */
package com.ixvonix.lib;

public interface ReadableValue<T> {
   Object getValue();
}
