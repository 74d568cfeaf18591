package com.ixvonix.lib;

/**
 * Zero-argument factory for the lazy ticket state. Each invoke returns a new TicketState.
 */
public final class TicketStateInitializer extends LambdaBase implements NoArgFunction {
    public static final TicketStateInitializer INSTANCE = new TicketStateInitializer();

    public TicketStateInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TicketState();
    }
}
