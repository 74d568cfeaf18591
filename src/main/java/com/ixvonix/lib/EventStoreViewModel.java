package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * View model of the event props store; it formats the plan prices the store shows.
 */
public final class EventStoreViewModel extends ViewModel {

    /** The currency, the price and the period, e.g. "USD" 9.99 "/month" gives "USD9.99/month". */
    @NotNull
    public static String formatPrice(float price, @NotNull String currency, @NotNull String period) {
        // Plain float text with no rounding or locale, so 10f gives "USD10.0/month".
        return currency + price + period;
    }
}
