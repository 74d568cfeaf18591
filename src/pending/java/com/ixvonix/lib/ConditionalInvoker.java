/*
 * Wraps an action so that it runs only while a Boolean state holds true.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConditionalInvoker extends Lambda implements Function0 {
    public final Function0<Unit> action;
    public final ValueState<Boolean> condition;

    public ConditionalInvoker(ValueState<Boolean> condition, Function0<Unit> action) {
        super(0);
        this.condition = condition;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // The state is read at each call, not at construction, and a null value would fail when
        // unboxed.
        if ((Boolean)this.condition.getValue()) {
            this.action.invoke();
        }

        return Unit.INSTANCE;
    }
}
