/*
 * Three-argument function type returning R, also tagged as TypedMarker2 of R.
 */
package com.ixvonix.lib;

public interface ComposerKey<P1, P2, P3, R> extends TypedMarker2<R> {
    R invoke(P1 t1, P2 t2, P3 t3);
}
