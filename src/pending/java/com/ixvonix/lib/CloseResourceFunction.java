/*
 * Kotlin one-argument function that closes the captured TaskDataSource when invoked and returns
 * Unit. Its argument is only cast to Throwable and is otherwise ignored.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseResourceFunction extends Lambda implements Function1 {
    public final TaskDataSource resource;

    public CloseResourceFunction(TaskDataSource resource) {
        super(1);
        this.resource = resource;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            Throwable th = (Throwable) o;
            this.resource.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Anything thrown by the cast or by close, checked or not, propagates unchanged rather
            // than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows the given throwable unchanged, also when it is a checked exception. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
