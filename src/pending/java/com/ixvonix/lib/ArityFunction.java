/*
 * Extends TypedMarker2 with a single getArity method returning an int.
 */
package com.ixvonix.lib;

public interface ArityFunction<R> extends TypedMarker2<R> {
    int getArity();
}
