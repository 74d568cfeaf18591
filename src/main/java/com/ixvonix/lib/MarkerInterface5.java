package com.ixvonix.lib;

/**
 * Declares an empty interface that types can implement as a marker.
 */
public interface MarkerInterface5 {
}
