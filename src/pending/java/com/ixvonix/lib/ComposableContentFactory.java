/*
 * Builds composable content inside a composer group and returns the lambda that
 * ContentLambdas.create gives back.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableContentFactory extends Lambda implements Function2 {
    public static final ComposableContentFactory INSTANCE = new ComposableContentFactory();

    public ComposableContentFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        composer.A(320775570);
        ThreeArgFunction function = ComposerKt.a;
        ComposableLambdaImpl impl = ContentLambdas.create(null, null, 0L, 0L, 0L, null, composer, 0, 255);
        composer.I();
        return impl;
    }
}
