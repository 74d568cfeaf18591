package com.ixvonix.lib;

/**
 * Exposes two boolean flags, enabled and visible, to implementers' callers.
 */
public interface ToggleFlags {

    boolean isEnabled();

    boolean isVisible();

}
