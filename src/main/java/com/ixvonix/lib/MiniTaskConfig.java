package com.ixvonix.lib;

/**
 * Switch of the mini-task row, the special row the finish screen's recommended list shows after
 * its header; it is off in this build.
 */
public final class MiniTaskConfig {
    /**
     * Not final, so it can be switched at run time. It starts off.
     */
    public static boolean enabled = false;

    private MiniTaskConfig() {
    }
}
