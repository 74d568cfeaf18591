package com.ixvonix.lib;

/**
 * Holds the spec, the space config count and two latency trackers so they can be passed along once
 * the load result arrives.
 */
public final class AdSpecLoadCallback implements com.applovin.impl.gc.a {
    public final com.applovin.impl.s0.a adSpec;
    public final int adLoadSpaceConfigSpecs;
    public final com.applovin.impl.qh.f adLoadSuccessLatency;
    public final com.applovin.impl.qh.f adLoadFailureLatency;

    /**
     * The parameter order differs from the field order: the space config count comes last.
     */
    public AdSpecLoadCallback(com.applovin.impl.s0.a adSpec, com.applovin.impl.qh.f adLoadSuccessLatency, com.applovin.impl.qh.f adLoadFailureLatency, int adLoadSpaceConfigSpecs) {
        this.adSpec = adSpec;
        this.adLoadSpaceConfigSpecs = adLoadSpaceConfigSpecs;
        this.adLoadSuccessLatency = adLoadSuccessLatency;
        this.adLoadFailureLatency = adLoadFailureLatency;
    }

    @Override
    public final void a(Object result) {
        // The result must be a com.applovin.impl.s0, or the cast throws ClassCastException.
        com.applovin.impl.r0.W(adSpec, adLoadSpaceConfigSpecs, adLoadSuccessLatency, adLoadFailureLatency, (com.applovin.impl.s0) result);
    }
}
