package com.ixvonix.lib;

/**
 * Marker interface with no members of its own.
 */
public interface SharedContract extends KMarkers {
}
