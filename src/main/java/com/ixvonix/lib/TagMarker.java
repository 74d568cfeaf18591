package com.ixvonix.lib;

/**
 * Empty marker interface used only as a type tag.
 */
public interface TagMarker {
}
