/*
 * Composable that draws a 20-unit privacy icon from a drawable resource, labelled "privacy" and
 * wired to an onClick callback. It packs into flag bits which arguments changed or were defaulted.
 * It skips drawing when those bits match and composerImpl.b() returns true. It then registers a
 * lambda that calls this function again with the same arguments on recomposition.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrivacyIconKt {
    @Composable
    @ComposableTarget
    public static final void PrivacyIcon(@Nullable Modifier modifier, @NotNull Function0<Unit> composeNodeFactory, @Nullable Composer composer, int n, int n2) {
        Modifier modifier2;
        int n3;
        int n4;
        Intrinsics.checkNotNullParameter((Object)composeNodeFactory, (String)"onClick");
        ComposerImpl composerImpl = composer.t(-2024359994);
        // Bit 1 of n2 marks the modifier as defaulted and bit 2 the callback; with both defaulted
        // and n = 0, n3 becomes 6 | 0x30 = 0x36, and 0x36 & 0x5B = 18.
        n4 = n2 & 1;
        if (n4 != 0) {
            n3 = n | 6;
        } else if ((n & 0xE) == 0) {
            n3 = (composerImpl.l(modifier) ? 4 : 2) | n;
        } else {
            n3 = n;
        }
        if ((n2 & 2) != 0) {
            n3 |= 0x30;
        } else if ((n & 0x70) == 0) {
            n3 |= composerImpl.l((Object)composeNodeFactory) ? 32 : 16;
        }
        if ((n3 & 0x5B) == 18 && composerImpl.b()) {
            composerImpl.i();
        } else {
            // A defaulted modifier becomes Modifier.Companion.b before the size and the click
            // handler are applied.
            if (n4 != 0) {
                modifier = Modifier.Companion.b;
            }
            modifier2 = SizeKt.j(modifier, 20);
            modifier2 = CoroutineBuilders.withClickHandler(modifier2, composeNodeFactory);
            IconKt.a(PainterResources_androidKt.a(DrawableIds.moloco_privacy, composerImpl), "privacy", modifier2, Color.h, composerImpl, 3128, 0);
        }
        RecomposeScopeImpl recomposeScope = composerImpl.U();
        if (recomposeScope != null) {
            // Captures the modifier after any default substitution.
            final Modifier finalModifier = modifier;
            // Re-runs this composable with the same arguments when the scope is recomposed.
            final class RestartLambda extends Lambda implements Callback2 {
                public RestartLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object o, Object o1) {
                    Composer composer1 = (Composer) o;
                    ((Number) o1).intValue();
                    // Passes n with its lowest bit set, plus the original n2.
                    PrivacyIcon(finalModifier, composeNodeFactory, composer1, n | 1, n2);
                    return Unit.INSTANCE;
                }
            }
            recomposeScope.d = new RestartLambda();
        }
    }
}
