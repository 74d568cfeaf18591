package com.ixvonix.lib;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument lambda that holds a three-argument composable content function. On invoke it either
 * calls composer.i() or hands a ComposeContentWrapper around that content, built through
 * ComposableLambdaKt.b with a fixed key, to MaterialThemeKt.a.
 */
public final class ThemedContentLambda extends Lambda implements Function2 {
    public final Function3<Modifier, Composer, Integer, Unit> content;

    public ThemedContentLambda(ComposableLambdaImpl composableLambdaImpl) {
        super(2);
        // The composable lambda is kept as a function of Modifier, Composer and Integer through an
        // unchecked cast.
        this.content = (Function3<Modifier, Composer, Integer, Unit>) (Function3) composableLambdaImpl;
    }

    @Override
    // com.ixvonix.lib.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the integer argument masked with 11 equals 2 and composer.b() returns true, only
        // composer.i() runs. Otherwise the wrapped content is passed on below.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.b()) {
            composer.i();
        } else {
            Function3 composerKey = ComposerKt.a;
            MaterialThemeKt.a(null, null, null, (Function2) ComposableLambdaKt.b(composer, -1783088154, new com.ixvonix.lib.ComposeContentWrapper(this.content)), composer, 3072, 7);
        }
        return Unit.INSTANCE;
    }
}
