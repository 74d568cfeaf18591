/*
 * A generic function of five parameters returning R, extending TypedMarker2 with the same result
 * type.
 */
package com.ixvonix.lib;

public interface Function5<P1, P2, P3, P4, P5, R> extends TypedMarker2<R> {

    R invoke(P1 v1, P2 v2, P3 v3, P4 v4, P5 v5);
}
