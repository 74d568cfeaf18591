package com.ixvonix.lib;

/**
 * Marks an ad unit that shows rewarded ads.
 */
public interface RewardedFormat {
}
