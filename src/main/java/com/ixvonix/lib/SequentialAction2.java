/*
 * Combines two no-argument actions into one Kotlin function that runs the first and then the
 * second.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SequentialAction2 extends Lambda implements Function0 {
    public final Function0<Unit> firstAction;
    public final Function0<Unit> secondAction;

    public SequentialAction2(Function0<Unit> composeNodeFactory, Function0<Unit> composeNodeFactory2) {
        super(0);
        this.firstAction = composeNodeFactory;
        this.secondAction = composeNodeFactory2;
    }

    @Override
    public final Object invoke() {
        this.firstAction.invoke();
        Function0<Unit> composeNodeFactory = this.secondAction;
        // The second action may be null and is then skipped, but the first is invoked
        // unconditionally, so it must not be null.
        if (composeNodeFactory != null) {
            composeNodeFactory.invoke();
        }
        // Returns Unit so the object behaves like a Kotlin Unit-returning lambda.
        return Unit.INSTANCE;
    }
}
