/*
 * Turns a starting number into a flow shared in the caller's scope, with a CountdownState of that
 * number passed as its starting state.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class StateInit {
    @NotNull
    public static final SharedStateFlow create(int i, @NotNull CoroutineScope coroutineScope) {
        // A null scope fails here, before any counter or flow is built.
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        CounterValue counterValue = new CounterValue();
        // The body's counter and the starting state both begin at i, for example 10.
        counterValue.value = i;
        CountdownSecondsBody body = new CountdownSecondsBody(counterValue, null);
        return FlowOps.toStateFlow(new FlowBuilder<>(body), coroutineScope, SharingPolicy.Companion.getDefault(), new CountdownState(i));
    }
}
