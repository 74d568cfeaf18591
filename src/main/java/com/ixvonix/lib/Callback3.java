/*
 * Declares a single completion hook, onComplete, which takes no arguments and returns nothing.
 */
package com.ixvonix.lib;

public interface Callback3<S> {

    void onComplete();
}
