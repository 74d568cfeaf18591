/*
 * Two-argument composable lambda that wraps a content function taking a Modifier. When invoked, it
 * calls content with a modifier derived from Modifier.Companion, the same composer and a changed
 * value of 6, unless the skip check passes. It returns Unit either way.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposeContentWrapper extends Lambda implements Callback2 {
    public final Function3<Modifier, Composer, Integer, Unit> content;

    public ComposeContentWrapper(Function3<? super Modifier, ? super Composer, ? super Integer, Unit> content) {
        // super(2) gives the lambda an arity of two, matching invoke(composer, changed).
        super(2);
        this.content = (Function3<Modifier, Composer, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.b()) {
            composer.i();
        } else {
            Function3 ignored = ComposerKt.a;
            content.invoke(SizeKt.e(Modifier.Companion.b), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
