package com.ixvonix.lib;

/**
 * Marker interface with no members, and the nested Listener adds none.
 */
public interface PlayerCallbacks extends KMarkers {

    interface Listener extends KMarkers {
    }
}
