/*
 * Generic contract whose single construct method yields a value of type T.
 */
package com.ixvonix.lib;

public interface Factory<T> {

    T construct();
}
