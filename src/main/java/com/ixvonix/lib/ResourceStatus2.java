package com.ixvonix.lib;

/**
 * The state a Resource is in: loaded, failed, or still loading.
 */
public enum ResourceStatus2 {
    /**
     * RecommendedEventLoader posts LOADING first, then SUCCESS or ERROR.
     */
    SUCCESS,
    ERROR,
    LOADING
}
