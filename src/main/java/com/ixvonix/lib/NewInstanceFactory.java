/*
 * Singleton no-argument Kotlin lambda whose every invoke creates a fresh ConcurrentAttributes, for
 * places expecting a Function0 supplier.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewInstanceFactory extends Lambda implements
        Function0 {

    public static final NewInstanceFactory INSTANCE = new NewInstanceFactory();

    public NewInstanceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ConcurrentAttributes();
    }
}
