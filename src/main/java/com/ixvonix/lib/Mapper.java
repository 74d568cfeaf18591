/*
 * A single-method function type that converts a T into a U.
 */
package com.ixvonix.lib;

public interface Mapper<T, U> {
    U apply(T input);
}
