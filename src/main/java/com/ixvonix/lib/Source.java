/*
 * Declares a nested Listener contract whose subscribe method takes a Provider2 of T.
 */
package com.ixvonix.lib;

public interface Source<T> {
    interface Listener<T> {
        void subscribe(Provider2<T> provider2);
    }
}
