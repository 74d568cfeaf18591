package com.ixvonix.lib;

/**
 * Generic interface with no members; no method uses R.
 */
public interface TypedMarker2<R> {
}
