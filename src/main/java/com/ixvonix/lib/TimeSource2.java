/*
 * Supplies elapsed time in milliseconds through one method.
 */
package com.ixvonix.lib;

public interface TimeSource2 {
    long elapsedMillis();
}
