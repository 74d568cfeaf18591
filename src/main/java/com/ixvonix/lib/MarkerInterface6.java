package com.ixvonix.lib;

/**
 * Declares no members. Types implement it only as a tag.
 */
public interface MarkerInterface6 {
    // Marker interface
}
