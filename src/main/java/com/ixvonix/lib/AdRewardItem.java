package com.ixvonix.lib;

import com.norsalix.art.activity.Merchandise;

import org.jetbrains.annotations.NotNull;

/**
 * Tag of a store item that is earned by watching an ad instead of paying; it carries what the ad
 * grants.
 */
public final class AdRewardItem {
    /**
     * Set once in the constructor and never replaced.
     */
    @NotNull
    public final Merchandise merchandise;

    public AdRewardItem(@NotNull Merchandise merchandise) {
        this.merchandise = merchandise;
    }
}
