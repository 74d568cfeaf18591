package com.ixvonix.lib;

/**
 * What happened to an ad space, as reported to the AdEventReporter.
 */
public enum AdEventType {
    /**
     * Reported to AdEventReporter.report together with the space's placement.
     */
    Loaded,
    Failed,
    Shown
}
