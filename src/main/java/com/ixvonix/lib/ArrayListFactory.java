/*
 * Singleton no-argument Kotlin lambda whose every invoke returns a new empty ArrayList, so callers
 * never share one list.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListFactory extends Lambda implements
        Function0 {

    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    public ArrayListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
