/*
 * Singleton two-argument function that takes a Composer and an int of change flags. Between
 * composer.A(-1033960949) and composer.I() it creates a ComposableLambdaImpl through
 * ComposableLambdaFactory.create and returns it. The change flags are converted but not otherwise
 * used.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposableSingletons extends Lambda implements Function2 {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A ClassCastException results if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        composer.A(-1033960949);
        Function3 key = ComposerKt.a;

        ComposableLambdaImpl impl = ComposableLambdaFactory.create(null, null, composer, 3);

        composer.I();
        return impl;
    }

    public ComposableSingletons() {
        // The arity of 2 matches Function2.
        super(2);
    }
}
