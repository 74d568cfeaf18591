/*
 * A Compose lambda taking a boolean, a Composer and change flags. It emits a Material button that
 * calls onClick, with inner content built from ButtonStateContent for that boolean, and skips the
 * work when recomposition allows.
 */
package com.ixvonix.lib;

import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposableButtonContent extends Lambda implements Function3 {
    public final Function0<Unit> onClick;
    public final int paramFlags;

    public ComposableButtonContent(int paramFlags, Function0 onClick) {
        super(3);
        this.onClick = onClick;
        this.paramFlags = paramFlags;
    }

    @Override
    public Object invoke(Object o, Object obj2, Object o3) {
        final boolean enabled = (Boolean) o;
        Composer composer = (Composer) obj2;
        // If the mask-14 bits are unset, the composer is asked: 4 means the boolean changed, 2
        // means it did not. The flags masked by 91 equal 18 only when the boolean is unchanged and
        // bit 16 is also set.
        int intValue = ((Number) o3).intValue();
        // skip recomposition when the boolean argument is unchanged
        if ((((intValue & 14) == 0 ? intValue | (composer.changed(enabled) ? 4 : 2) : intValue) & 91) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composerKey = ComposerKt.a;
            // (paramFlags >> 6) & 14 moves bits 7 to 9 of the outer flags down to bits 1 to 3 for
            // the button call, ORed with 0x30000000. For example, paramFlags 0x80 gives 2 |
            // 0x30000000.
            ButtonKt.c(onClick, false, null, ComposableLambdaKt.b(composer, -919554769, new ButtonStateContent(enabled)), composer, paramFlags >> 6 & 14 | 0x30000000, 510);
        }
        return Unit.INSTANCE;
    }
}
