package com.ixvonix.lib;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

/**
 * Two-argument composable lambda that renders content with a size modifier and fixed changed
 * flags.
 */
public final class ComposeContentWrapper extends LambdaBase implements Callback2 {
    public final ComposerHelper<Modifier, Composer, Integer, UnitResult> content;

    public ComposeContentWrapper(ComposerHelper<? super Modifier, ? super Composer, ? super Integer, UnitResult> content) {
        super(2);
        this.content = (ComposerHelper<Modifier, Composer, Integer, UnitResult>) content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Masking with 0xb: changed 2 gives 2 and may skip, while 3 gives 3 and always composes.
        Composer composer = (Composer) composerArg;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.b()) {
            composer.i();
        } else {
            ComposerHelper ignored = ComposerKt.a;
            // content always receives 6 as its changed flags, whatever arrived in changedArg.
            content.invoke(SizeKt.e(Modifier.Companion.b), composer, 6);
        }
        return UnitResult.INSTANCE;
    }
}
