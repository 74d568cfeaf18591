package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the ad ticket count for observers, seeded from the stored count.
 */
public final class TicketState {

    /**
     * Read once, at construction; a later change to the stored count reaches observers only when
     * it is set on this LiveData.
     */
    @NotNull
    public final MutableLiveData<Integer> ticketLiveData =
            new MutableLiveData<>(PreferenceUtils.getDefaultPrefs().getInt("prefAdTicketCount", 0));
}
