package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * The ad tickets a user can spend instead of watching an ad. The count lives in the preferences
 * under "prefAdTicketCount"; AppConfig writes it and carries it to observers.
 */
public final class AdTicketViewModel extends AndroidViewModel {

    @NotNull
    public final LiveData<Integer> adTicketCount;

    /** True while at least one ticket is left or tickets are unlimited. */
    @NotNull
    public final MediatorLiveData<Boolean> adTicketAvailable = new MediatorLiveData<>();

    public AdTicketViewModel(@NotNull Application application) {
        super(application);
        // Uses AppConfig's shared LiveData, so every instance sees the same count.
        this.adTicketCount = ((TicketState) AppConfig.ticketStateHolder.getValue()).ticketLiveData;
        // Both sources recompute from the stored count and the unlimited flag rather than the
        // emitted value, so a change to either updates availability.
        adTicketAvailable.addSource(adTicketCount, count -> adTicketAvailable.setValue(hasAvailableTicket()));
        adTicketAvailable.addSource(AppConfig.unlimitedTicketLiveData, unlimited -> adTicketAvailable.setValue(hasAvailableTicket()));
    }

    private static boolean isUnlimited() {
        // A null value, before the flag is set, counts as limited.
        return Boolean.TRUE.equals(AppConfig.unlimitedTicketLiveData.getValue());
    }

    /**
     * Whether a ticket can be spent now.
     */
    public final boolean hasAvailableTicket() {
        // Reads the stored count, not adTicketCount, so the answer holds even before observers get
        // the new value.
        return isUnlimited() || PreferenceUtils.getDefaultPrefs().getInt("prefAdTicketCount", 0) > 0;
    }

    /**
     * Spends one ticket. Unlimited tickets are never used up; with none left, nothing changes and
     * false is returned.
     */
    public final boolean consumeTicket() {
        if (isUnlimited()) {
            return true;
        }
        int count = PreferenceUtils.getDefaultPrefs().getInt("prefAdTicketCount", 0);
        // A zero or negative stored count spends nothing.
        if (count <= 0) {
            return false;
        }
        // Example: 3 stored becomes 2. AppConfig also passes the new count to adTicketCount's
        // observers.
        AppConfig.setTickets(count - 1);
        return true;
    }

    public final void addTickets(int tickets) {
        AppConfig.addTickets(tickets);
    }
}
