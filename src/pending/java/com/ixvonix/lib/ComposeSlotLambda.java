/*
 * Supplies a two-argument function that, given a Composer, gets a composable lambda from
 * ComposableLambdaFactory and returns it, with that call placed between composer.A and composer.I.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Shared singleton. invoke ignores the changed flags and builds a new lambda on every call.
 */
public final class ComposeSlotLambda extends Lambda implements Function2 {
    public static final ComposeSlotLambda INSTANCE = new ComposeSlotLambda();

    public ComposeSlotLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        composer.A(1660219561);
        Function3 composerKey = ComposerKt.a;
        ComposableLambdaImpl content = ComposableLambdaFactory.create(null, null, 0L, composer, 7);
        // Comes after the factory call, so the content is created between A and this call.
        composer.I();
        return content;
    }
}
