package com.ixvonix.lib;

/**
 * Contract for objects that can report whether they are ready.
 */
public abstract interface Ready {
    public abstract boolean isReady();
}
