package com.ixvonix.lib;

/**
 * Has no members. Implementing it only tags a type.
 */
public interface PlaceholderMarker {
    // Marker interface
}
