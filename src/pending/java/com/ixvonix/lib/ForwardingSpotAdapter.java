/*
 * Spot adapter whose id, name and enabled state are read from the base class's target on each call
 * rather than stored here.
 */
package com.ixvonix.lib;

public final class ForwardingSpotAdapter extends SpotAdapterBase {

    public ForwardingSpotAdapter(ServiceConnectionListener delegate, com.fyber.inneractive.sdk.ignite.c feedback) {
        super(delegate, feedback);
    }

    @Override
    public final String getId() {
        return target.getId();
    }

    @Override
    public final String getName() {
        return target.getName();
    }

    @Override
    public final boolean isEnabled() {
        return target.isEnabled();
    }
}
