/*
 * Composable body that shows content inside a box scope and crossfades it according to a boolean.
 * It aligns a modifier inside the box, pads it by 4 and runs a crossfade whose body receives the
 * click callback. The five-argument invoke only unboxes the generic arguments for the typed
 * version.
 */
package com.ixvonix.lib;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CrossfadeContent extends Lambda implements Function5 {
    public static final CrossfadeContent instance = new CrossfadeContent();

    @Override
    public final Object invoke(Object scope, Object showContent, Object onClick, Object composer, Object changed) {
        this.invoke((BoxScope)scope, (Boolean)showContent, (Function0)onClick, (Composer)composer,
                ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull BoxScope scope, boolean showContent, @NotNull Function0 onClick,
                             @org.jetbrains.annotations.Nullable Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$null");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Each parameter has a 3-bit field in the change mask: bits 1-3 for scope, 4-6 for
        // showContent and 7-9 for onClick. When a field is unset, a composer check fills it with 4
        // or 2, 32 or 16, or 256 or 128.
        if (($changed & 14) == 0) {
            $changed |= $composer.l(scope) ? 4 : 2;
        }

        if (($changed & 112) == 0) {
            $changed |= $composer.n(showContent) ? 32 : 16;
        }

        if (($changed & 896) == 0) {
            $changed |= $composer.l(onClick) ? 256 : 128;
        }

        // The body is skipped only when the masked bits equal 1170 and a further composer check
        // passes; otherwise the crossfade is emitted.
        if (($changed & 5851) == 1170 && $composer.b()) {
            $composer.i();
        } else {
            Function3 composerKey = ComposerKt.a;
            Modifier alignedModifier = scope.a(Modifier.Companion.b, Alignment.Companion.h);
            int padding = 4;
            alignedModifier = PaddingKt.e(alignedModifier, padding);
            // Shifting the mask right by 3 moves showContent's field into bits 1-3, matching its
            // place as the crossfade's first argument. For example, a field value of 32 becomes 4.
            CrossfadeKt.b(showContent, alignedModifier, null, ComposableLambdaKt.b($composer, 1776469658,
                    new CrossfadeBody($changed, onClick)), $composer, $changed >> 3 & 14 | 3072, 4);
        }
    }

    public CrossfadeContent() {
        super(5);
    }
}
