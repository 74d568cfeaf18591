/*
 * Typed callback of six values plus a Composer and an Integer, returning Object.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;

public interface ComposableLambda8<P1, P2, P3, P4, P5, P6, P7, P8, R> extends TypedMarker2<R> {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Composer p7, Integer p8);
}
