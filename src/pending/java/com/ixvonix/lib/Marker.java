/*
 * Extends StateHolder4 with a single reset operation that takes no arguments.
 */
package com.ixvonix.lib;

public interface Marker extends StateHolder4 {
    void reset();
}
