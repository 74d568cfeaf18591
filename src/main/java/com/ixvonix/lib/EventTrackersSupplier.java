package com.ixvonix.lib;

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements;

/**
 * Supplies the event-tracker list behind NativeRequirementPresets.eventTrackers.
 */
public final class EventTrackersSupplier extends FunctionBase implements ComposeNodeFactory {
    public static final EventTrackersSupplier INSTANCE = new EventTrackersSupplier();

    public EventTrackersSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A single tracker; the same list is shared by every requirement set that reads the lazy.
        final NativeAdOrtbRequestRequirements.Requirements.EventTracker eventTracker = new NativeAdOrtbRequestRequirements.Requirements.EventTracker(1, CollectionsKt.listOf(1));
        return CollectionsKt.listOf(eventTracker);
    }
}
