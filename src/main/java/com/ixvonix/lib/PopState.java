package com.ixvonix.lib;

/**
 * Whether ViewStackManager has a pop-up on screen.
 */
public final class PopState {
    /**
     * Stays true from when a pop-up is shown until it is closed.
     */
    public boolean inProgress;
}
