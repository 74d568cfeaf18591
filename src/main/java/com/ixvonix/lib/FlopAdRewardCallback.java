package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.DiscoverFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the discover page's flop ad (or at once when no ad can be shown): grants one more
 * lucky-flop flip.
 */
public final class FlopAdRewardCallback extends Lambda implements Function0 {
    public final DiscoverFragment fragment;

    public FlopAdRewardCallback(DiscoverFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Grants exactly one flip per call, so each run of this callback adds one flip.
        fragment.getDiscoverViewModel().addFlopCount(1);
        return Unit.INSTANCE;
    }
}
