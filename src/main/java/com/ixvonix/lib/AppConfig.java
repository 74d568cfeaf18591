/*
 * Keeps app-wide ticket state: a lazily built TicketState whose LiveData carries the ticket count,
 * and a LiveData seeded from the stored unlimited-ticket flag. addTickets and setTickets write the
 * count to default preferences under prefAdTicketCount before publishing it, so storage and
 * observers agree.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppConfig {

    @NotNull
    public static final Lazy ticketStateHolder;

    @NotNull
    public static final MutableLiveData<Boolean> unlimitedTicketLiveData;

    static {
        ticketStateHolder = LazyKt.lazy(TicketStateInitializer.INSTANCE);
        unlimitedTicketLiveData = new MutableLiveData<>();
        // postValue delivers the stored flag later on the main thread, so a read made right away
        // can still see null.
        unlimitedTicketLiveData.postValue(PreferenceUtils.getBoolean("prefGrantUnlimitedAdTicket", false));
    }

    public static void addTickets(int tickets) {
        if (tickets <= 0) {
            return;
        }
        TicketState state = (TicketState) ticketStateHolder.getValue();
        state.getClass();
        if (tickets > 0) {
            // Reads the stored count fresh and adds to it, e.g. 3 stored plus 2 gives 5; postValue
            // lets this run from any thread.
            int total = PreferenceUtils.getDefaultPrefs().getInt("prefAdTicketCount", 0) + tickets;
            PreferenceUtils.putInt(total, "prefAdTicketCount");
            state.ticketLiveData.postValue(total);
        }
    }

    public static void setTickets(int total) {
        if (total < 0) {
            return;
        }
        TicketState state = (TicketState) ticketStateHolder.getValue();
        state.getClass();
        // Negative totals are ignored and an unchanged count is not rewritten, but the LiveData is
        // still set synchronously with setValue, so callers must be on the main thread.
        if (PreferenceUtils.getDefaultPrefs().getInt("prefAdTicketCount", 0) != total) {
            PreferenceUtils.putInt(total, "prefAdTicketCount");
        }
        state.ticketLiveData.setValue(total);
    }
}
