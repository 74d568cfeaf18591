/*
 * A Kotlin function-reference object whose invoke returns System.currentTimeMillis() boxed as a
 * Long. It holds no state, so one shared INSTANCE is used.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to System.currentTimeMillis().
 */
public final class CurrentTimeMillis extends FunctionReferenceImpl implements tg1 {

    public static final CurrentTimeMillis INSTANCE = new CurrentTimeMillis();

    public CurrentTimeMillis() {
        // Arity 0, the owner class, the name and the JVM signature ()J describe the referenced
        // static method for reflection and printing.
        super(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }
}
