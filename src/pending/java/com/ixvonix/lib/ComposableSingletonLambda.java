/*
 * Offers one shared two-argument function object, INSTANCE, that treats its first argument as a
 * Compose Composer and returns the composable lambda SkipButtonKt.skipButton builds for it.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposableSingletonLambda extends Lambda implements Function2 {
    public static final ComposableSingletonLambda INSTANCE = new ComposableSingletonLambda();

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Number) changed).intValue();
        composer.A(900126503);
        Function3 composerKey = ComposerKt.a;
        // Nulls and zeros fill the leading arguments, and only the composer comes from the caller.
        ComposableLambdaImpl skipButton = SkipButtonKt.skipButton(null, null, 0L, 0L, 0L, null, composer, 0, 255);
        composer.I();
        return skipButton;
    }

    public ComposableSingletonLambda() {
        // The arity 2 matches invoke's two parameters.
        super(2);
    }
}
