/*
 * Composes a medium native ad card. NativeMediumContent opens a restart group on the composer and
 * builds a $dirty bitmask from the caller's $changed flags and the default mask i. It then either
 * skips or passes Dimens.DataCard a content lambda that draws the ad's main image. Finally it
 * registers a lambda that calls the function again with the same arguments when the group must be
 * recomposed.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeMediumAd {
    @Composable
    public static final void NativeMediumContent(@Nullable Modifier modifier, @NotNull NativeAdData data, @Nullable Composer $composer, int $changed, int i) {
        Intrinsics.checkNotNullParameter(data, "data");
        ComposerImpl t = $composer.t(1175925456);
        // Bit 0 of i marks the modifier as defaulted and bit 1 marks data. A defaulted parameter
        // gets the fixed bits 6 or 48 in $dirty.
        int i2 = i & 1;
        int $dirty;
        if (i2 != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            // When the modifier's bits in $changed (mask 14) are clear, they come from t.l: 4 when
            // it returns true, 2 otherwise. Data does the same below with mask 112 and the values
            // 32 or 16.
            $dirty = (t.l(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ((i & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= t.l(data) ? 32 : 16;
        }
        // Mask 91 keeps bits 0, 1, 3, 4 and 6, and the result equals 18 only when bits 1 and 4 are
        // set and the rest are clear. For example, 2|16 = 18 and the defaulted 6|48 = 54 both
        // match, but 4|16 = 20 gives 16. In that case, if t.b() is true, t.i() runs and no content
        // is emitted.
        if (($dirty & 91) == 18 && t.b()) {
            t.i();
        } else {
            if (i2 != 0) {
                // An omitted modifier falls back to Modifier.Companion.b.
                modifier = Modifier.Companion.b;
            }
            final class ContentLambda extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object columnScopeArg, Object composerArg, Object changedArg) {
                    ColumnScope NativeMedium = (ColumnScope) columnScopeArg;
                    Composer $composer = (Composer) composerArg;
                    int $changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(NativeMedium, "$this$NativeMedium");
                    int $dirty = $changed;
                    if (($changed & 14) == 0) {
                        $dirty = $changed | ($composer.l(NativeMedium) ? 4 : 2);
                    }
                    if ((($dirty & 91) == 18 && $composer.b())) {
                        $composer.i();
                    } else {
                        EventData.Title title = data.mainImage;
                        // The image modifier is built from padding, sizing and the column scope,
                        // then gets the main image's action applied through CoroutineBuilders.
                        Modifier imageModifier = CoroutineBuilders.applyAction(SizeKt.f(NativeMedium.a(PaddingKt.f(Modifier.Companion.b, Dimens.SPACING, 11), true)), title.action);
                        AdImageKt.AdImage(title.content, "main image", imageModifier, null, null, null, ContentScale.Companion.b, 0.0f, null, 0, $composer, 1572912, 952);
                    }
                    return Unit.INSTANCE;
                }

                ContentLambda() {
                    super(3);
                }
            }
            // The content lambda is wrapped under key 926111707, and the modifier and data bits of
            // $dirty are passed on with 384 added.
            Dimens.DataCard(modifier, data, (Function3) ComposableLambdaKt.b(t, 926111707, new ContentLambda()), t, ($dirty & 14) | 384 | ($dirty & 112), 0);
        }
        RecomposeScopeImpl endRestartGroup = t.U();
        if (endRestartGroup != null) {
            // A copy is needed because modifier may be reassigned above, and a local class can
            // capture only effectively final locals.
            final Modifier modifier2 = modifier;
            final class RecomposeLambda extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer $composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Setting bit 0 of $changed marks this as a re-run of the same call.
                    NativeMediumContent(modifier2, data, $composer, $changed | 1, i);
                    return Unit.INSTANCE;
                }

                RecomposeLambda() {
                    super(2);
                }
            }
            // The lambda is attached only when t.U() returns a scope; with null, nothing is
            // registered.
            endRestartGroup.d = new RecomposeLambda();
        }
    }

}
