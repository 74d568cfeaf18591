package com.ixvonix.lib;

/**
 * A pop-up of the home screen (a guide, a calendar, a hint) that ViewStackManager shows one at a
 * time, lowest priority value first.
 */
public interface GuideTask {
    /**
     * Ascending: priority 1 shows before priority 2.
     */
    int getPriority();

    /** True when the pop-up may be shown now; lastContainer is set for the last screen asked. */
    boolean canShow(boolean lastContainer);

    void show();
}
