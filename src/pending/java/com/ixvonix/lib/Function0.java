/*
 * Generic interface with one no-argument invoke returning R, extending TypedMarker2.
 */
package com.ixvonix.lib;

public interface Function0<R> extends TypedMarker2<R>{
    R invoke();
}
