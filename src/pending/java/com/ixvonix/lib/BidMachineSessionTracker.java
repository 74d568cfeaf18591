package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.tracking.EventData;
import io.bidmachine.tracking.EventTracker;
import io.bidmachine.tracking.SessionTrackerImpl;
import io.bidmachine.tracking.TrackEventInfo;
import io.bidmachine.tracking.TrackingObject;
import io.bidmachine.utils.BMError;

/**
 * Session tracker for BidMachine.
 * <p>
 * Every tracked event is handled by the parent {@link SessionTrackerImpl} and is also
 * forwarded to an additional BidMachine event tracker.
 */
public final class BidMachineSessionTracker extends SessionTrackerImpl {

    /**
     * An instance of the {@link io.bidmachine.c} class for tracking events specific to BidMachine.
     */
    @NonNull
    private final io.bidmachine.c bidMachineEventTracker = new io.bidmachine.c();;

    /**
     * Constructor for the `BidMachineSessionTracker` class.
     *
     * @param eventTracker The event tracker used for tracking session events.
     */
    public BidMachineSessionTracker(@NonNull EventTracker eventTracker) {
        // All tracking not overridden here is done by SessionTrackerImpl with this eventTracker.
        super(eventTracker);
    }

    /**
     * Tracks an event related to the session.
     *
     * @param dataKeeper    The data keeper for the event.
     * @param eventType     The type of the event being tracked.
     * @param eventInfo     Additional information about the event.
     * @param adsType       The type of ads being tracked.
     * @param error         Any error related to the event.
     * @param eventData     Data associated with the event.
     */
    @Override
    public void trackEvent(@NonNull TrackingObject dataKeeper, @NonNull TrackEventType eventType, @Nullable TrackEventInfo eventInfo, @Nullable AdsType adsType, @Nullable BMError error, @Nullable EventData eventData) {
        // The parent runs first. If it throws, the event never reaches the second tracker.
        super.trackEvent(dataKeeper, eventType, eventInfo, adsType, error, eventData);
        // The same arguments, including any nulls, are passed on unchanged, so both trackers see
        // every event.
        bidMachineEventTracker.trackEvent(dataKeeper, eventType, eventInfo, adsType, error, eventData);
    }

}
