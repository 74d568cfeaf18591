/*
 * Zero-argument function that reads the holder's value at call time and passes it to the callback.
 * A value of 3 at invoke time yields callback(3), whatever the value was at construction.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModelCallback extends Lambda implements Function0 {
    public final Function1<Integer, Unit> callback;
    public final IntHolder model;

    public ModelCallback(IntHolder model, Function1<Integer, Unit> callback) {
        super(0);
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.model.value);
        return Unit.INSTANCE;
    }
}
