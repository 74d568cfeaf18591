/*
 * Supplies a coroutine context on each invoke: a job element and a default element, then the
 * owner's dispatcher, then a name element built from the owner's client name.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextProvider2 extends Lambda implements Function0 {

    public final AbstractEngine owner;
    public ContextProvider2(AbstractEngine engine) {
        super(0);
        owner = engine;
    }

    @Override
    public final Object invoke() {
        // Fresh elements are built on every call; the name appends -context to the client name, so
        // a client named sync yields sync-context.
        return (CoroutineContextSupport.INSTANCE.plus(new JobElement(null), new DefaultContextElement())).plus(this.owner.dispatcher).plus(
                new ContextKey((this.owner.clientName + "-context")));
    }
}
