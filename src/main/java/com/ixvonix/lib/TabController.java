package com.ixvonix.lib;

/**
 * The page of a home tab that can scroll back to its top when its tab is tapped again.
 */
public interface TabController {
    /**
     * Called when the tab that is already selected is tapped again.
     */
    void scrollToTop();
}
