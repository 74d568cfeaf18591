/*
 * Generic callable taking four typed arguments and returning a result of type R.
 */
package com.ixvonix.lib;

public interface Function4<P1, P2, P3, P4, R> extends TypedMarker2<R> {
    R invoke(P1 one, P2 two, P3 three, P4 four);
}
