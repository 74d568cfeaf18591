/*
 * Supplies a value of type T each time get is called.
 */
package com.ixvonix.lib;

public interface Provider2<T> {
    T get();
}
