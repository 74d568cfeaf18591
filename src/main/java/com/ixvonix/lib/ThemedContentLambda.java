package com.ixvonix.lib;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

public final class ThemedContentLambda extends com.ixvonix.lib.FunctionBase implements com.ixvonix.lib.ComposeFunction2 {
    public final com.ixvonix.lib.ComposerKey<Modifier, Composer, Integer, UnitValue> content;

    public ThemedContentLambda(ComposableLambdaImpl composableLambdaImpl) {
        super(2);
        // The cast is unchecked; a lambda of another shape fails only when invoked.
        this.content = (com.ixvonix.lib.ComposerKey<Modifier, Composer, Integer, UnitValue>) (com.ixvonix.lib.ComposerKey) composableLambdaImpl;
    }

    @Override
    // com.ixvonix.lib.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the flag bits masked by 11 equal 2 and composer.b() holds, composer.i() runs and
        // the themed content is not emitted.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.b()) {
            composer.i();
        } else {
            com.ixvonix.lib.ComposerKey composerKey = ComposerKt.a;
            MaterialThemeKt.a(null, null, null, (com.ixvonix.lib.ComposeFunction2) ComposableLambdaKt.b(composer, -1783088154, new com.ixvonix.lib.ComposeContentWrapper(this.content)), composer, 3072, 7);
        }
        return UnitValue.INSTANCE;
    }
}
