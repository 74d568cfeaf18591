package com.ixvonix.lib;

/**
 * App-wide switches read by the module screens. The module list (ModuleListResource.refresh)
 * loads only while moduleListEnabled is set; it is on unless something turns it off.
 */
public final class AppFlags {
    /**
     * Static and mutable, so a change holds for the whole process until it is set again.
     */
    public static boolean moduleListEnabled = true;

    private AppFlags() {
    }
}
