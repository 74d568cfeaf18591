package com.ixvonix.lib;

/**
 * State of a full-screen overlay that an activity shows above its content; while it is visible,
 * guide animations beneath it stay still.
 */
public final class ScreenOverlay {
    /**
     * Starts false, so a new overlay counts as hidden until an activity sets it.
     */
    public boolean visible;
}
