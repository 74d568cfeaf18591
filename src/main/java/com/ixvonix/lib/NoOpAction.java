/*
 * A Kotlin function of no arguments that does nothing and returns Unit; callers can share the
 * single instance instead of allocating one per use.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
