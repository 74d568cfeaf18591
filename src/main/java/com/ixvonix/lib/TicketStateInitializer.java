/*
 * Zero-argument Kotlin function, shared through INSTANCE, that builds a new TicketState on each
 * invoke; AppConfig wraps it in a lazy so the state is created on first access.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TicketStateInitializer extends Lambda implements Function0 {
    public static final TicketStateInitializer INSTANCE = new TicketStateInitializer();

    public TicketStateInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TicketState();
    }
}
