/*
 * Shared two-argument composable lambda that emits no content of its own and returns null. The
 * first argument must be a Composer and the second a Number, or the casts fail.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpComposable extends Lambda implements Function2 {
    public static final NoOpComposable INSTANCE = new NoOpComposable();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Opens and closes an empty group.
        composer.A(-1153008073);
        composer.I();
        return null;
    }

    public NoOpComposable() {
        super(2);
    }
}
