/*
 * Function0 that runs a required action and then an optional second one, returning Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SequentialAction extends Lambda implements Function0 {
    public final Function0<Unit> first;
    public final Function0<Unit> second;

    public SequentialAction(Function0<Unit> composeNodeFactory, Function0<Unit> composeNodeFactory2) {
        super(0);
        this.first = composeNodeFactory;
        this.second = composeNodeFactory2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // first is invoked without a null check, so it must be non-null, and if it throws, second
        // never runs.
        this.first.invoke();
        Function0<Unit> composeNodeFactory = this.second;
        // A null second makes this behave like first alone.
        if (composeNodeFactory != null) {
            composeNodeFactory.invoke();
        }
        return Unit.INSTANCE;
    }
}
