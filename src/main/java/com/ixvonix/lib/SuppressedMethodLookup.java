/*
 * Looks up the public Throwable.addSuppressed(Throwable) method by reflection and returns it. If
 * the lookup throws anything, for example when a runtime lacks the method, it returns null
 * instead.
 */
package com.ixvonix.lib;

import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuppressedMethodLookup extends Lambda implements Function0 {
    public static final SuppressedMethodLookup INSTANCE = new SuppressedMethodLookup();

    @Override
    public final Object invoke() {
        Method method = null;
        try {
            method = Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (Throwable ignored) {
        }
        return method;
    }

    public SuppressedMethodLookup() {
        super(0);
    }
}
