/*
 * Source of a time value, read as a long through getTime.
 */
package com.ixvonix.lib;

public interface TimeSource3 {
    long getTime();
}
