/*
 * Compose theme wrapper that picks the dark or light Colors palette from a flag that defaults to
 * the device's night mode, then renders content inside MaterialTheme with shared typography and
 * shapes. i carries per-parameter change flags in three-bit slots (mask 14 for the flag, 112 for
 * content), and i2 marks omitted arguments, bit 1 standing for the flag. After the body it
 * registers a lambda that calls ThemedContent again with the same arguments, so the theme can be
 * recomposed on its own.
 */
package com.ixvonix.lib;

import android.content.res.Configuration;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppTheme {

    @NotNull
    public static final Colors DarkColors;

    @NotNull
    public static final Colors LightColors;

    @Composable
    @ComposableInferredTarget
    public static final void ThemedContent(boolean z, @NotNull Function2<? super Composer, ? super Integer, Unit> content, @Nullable Composer composerImpl, int i, int i2) {
        Colors colorPalette;
        Intrinsics.checkNotNullParameter(content, "content");
        ComposerImpl composerImplT = composerImpl.t(-1535794432);
        int i3;
        // When i2 bit 1 is set, the flag is treated as omitted and the slot gets 2 without z being
        // inspected.
        if ((i & 14) == 0) {
            i3 = (((i2 & 1) == 0 && composerImplT.n(z)) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composerImplT.l(content) ? 32 : 16;
        }
        // The else branch emits nothing; it runs only when the masked flags equal 18 and b()
        // returns true.
        if ((i3 & 91) != 18 || !composerImplT.b()) {
            composerImplT.u0();
            if ((i & 1) == 0 || composerImplT.Y()) {
                if ((i2 & 1) != 0) {
                    // Default to the system night mode when no explicit value was passed
                    z = (((Configuration) composerImplT.J(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32;
                    // uiMode & 48 == 32 is the night-yes value under Android's night mask; -15
                    // equals ~14, which clears z's slot because its value no longer came from the
                    // caller.
                    i3 &= -15;
                }
            } else {
                composerImplT.i();
                if ((i2 & 1) != 0) {
                    i3 &= -15;
                }
            }
            composerImplT.S();
            Function3 composerKey = ComposerKt.a;
            if (z) {
                colorPalette = DarkColors;
            } else {
                colorPalette = LightColors;
            }
            // Shifting by 6 moves content's flags from the 112 slot to the 7168 slot, matching its
            // place as fourth argument; 432 is 48 in the second slot plus 384 in the third.
            MaterialThemeKt.a(colorPalette, TypographyHolder.typography, AppShapes.shapes, content, composerImplT, ((i3 << 6) & 7168) | 432, 0);
        } else {
            composerImplT.i();
        }
        RecomposeScopeImpl recomposeScopeImplU = composerImplT.U();
        if (recomposeScopeImplU != null) {
            // z2 captures z after any night-mode default, while i5 keeps the caller's original
            // omitted-argument bits.
            final boolean z2 = z;
            final int i4 = i;
            final int i5 = i2;
            final class RecomposeLambda extends Lambda implements Function2 {
                RecomposeLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // OR-ing 1 into i makes the re-run skip the defaults branch unless Y() returns
                    // true.
                    AppTheme.ThemedContent(z2, content, composer, i4 | 1, i5);
                    return Unit.INSTANCE;
                }
            }
            recomposeScopeImplU.d = new RecomposeLambda();
        }
    }

    static {
        // Both palettes use AppColors.primary for their first two entries and j2 for the next two;
        // the dark one spells out every value, while the light one passes only these three plus
        // 4088 to ColorsKt.d.
        long j = AppColors.primary;
        long j2 = Color.d;
        StaticProvidableCompositionLocal staticProvidableCompositionLocal = ColorsKt.a;
        DarkColors = new Colors(j, j, j2, j2, ColorKt.c(4279374354L), ColorKt.c(4279374354L), ColorKt.c(4291782265L), Color.b, Color.b, j2, j2, Color.b, false);
        LightColors = ColorsKt.d(j, j, j2, 4088);
    }
}
