/*
 * Builds a fresh HintState on each invoke(); HintManager wraps INSTANCE in a lazy holder, so it
 * runs once.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HintStateFactory extends Lambda implements Function0 {
    public static final HintStateFactory INSTANCE = new HintStateFactory();

    public HintStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HintState();
    }
}
