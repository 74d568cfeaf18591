package com.ixvonix.lib;

/**
 * Marker interface carrying a type parameter.
 *
 * @param <T> the marked type
 */
public interface TypedMarker<T> {
}
