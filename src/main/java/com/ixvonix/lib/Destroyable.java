/*
 * Single-method contract for objects that a caller tears down by calling destroy.
 */
package com.ixvonix.lib;

public interface Destroyable {
    void destroy();
}
