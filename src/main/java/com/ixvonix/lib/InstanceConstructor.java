package com.ixvonix.lib;

/**
 * Builds an instance of a type on request (Gson's object constructor, under the name the app's
 * minified build gives it).
 */
public interface InstanceConstructor<T> {
    /**
     * Takes no arguments. Gson fills the fields of the returned object afterwards.
     */
    T construct();
}
