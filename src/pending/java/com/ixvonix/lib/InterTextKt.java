/*
 * Compose text helper built on one font family, made once at class load from the inter_regular
 * resource. InterText gives each of its seven parameters a three-bit slot in a dirty mask, filled
 * from changed or from composer checks, and uses defaults bits to mark omitted arguments. It skips
 * its body when every slot reads as unchanged. Otherwise it resolves defaults, wraps the modifier
 * through CoroutineLauncher.clickable with onClick, and passes everything to TextKt.b.
 */
package com.ixvonix.lib;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterTextKt {

    @NotNull
    public static final FontListFontFamily InterFontFamily;

    static {
        Font[] fontArr = {FontKt.a(FontResources.inter_regular)};
        InterFontFamily = new FontListFontFamily(ListHelpers.listOf(fontArr));
    }

    @Composable
    @ComposableTarget
    public static final void InterText(@Nullable Modifier modifier, @NotNull final String text, long color, int maxLines, @Nullable FontWeight fontWeight, long fontSize, @Nullable final Function0<Unit> onClick, @Nullable Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(text, "text");
        ComposerImpl composer2 = composer.t(-593958101);
        // Defaults bit 1 marks modifier as omitted and sets its slot to 6; the fallback is
        // assigned later, on the drawing path only. Otherwise, when changed has no bits under mask
        // 14, the slot gets 4 if composer2.l(modifier) returns true and 2 if it returns false.
        int defaultModifier = defaults & 1;
        Modifier currentModifier;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (composer2.l(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // Each later parameter repeats this with its own slot: text 112, color 896, maxLines 7168,
        // fontWeight 57344, fontSize 458752, onClick 3670016.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer2.l(text) ? 32 : 16;
        }
        int defaultColor = defaults & 4;
        if (defaultColor != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer2.r(color) ? 256 : 128;
        }
        int defaultMaxLines = defaults & 8;
        if (defaultMaxLines != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer2.q(maxLines) ? 2048 : 1024;
        }
        int defaultWeight = defaults & 16;
        FontWeight currentWeight;
        if (defaultWeight != 0) {
            dirty |= 24576;
            currentWeight = fontWeight;
        } else if ((changed & 57344) == 0) {
            currentWeight = fontWeight;
            dirty |= composer2.l(fontWeight) ? 16384 : 8192;
        } else {
            currentWeight = fontWeight;
        }
        int defaultSize = defaults & 32;
        if (defaultSize != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composer2.r(fontSize) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composer2.l(onClick) ? 1048576 : 524288;
        }
        // Skip recomposition when no parameter changed
        if ((dirty & 2995931) == 599186 && composer2.b()) {
            // The mask 2995931 keeps bit 0 and the lowest and highest bit of each slot. 599186 is
            // 2 in all seven slots (2+16+128+1024+8192+65536+524288), so skipping needs every slot
            // at 2 or 6, bit 0 clear and composer2.b() true.
            composer2.i();
        } else {
            // Fallbacks are applied only here. Text and onClick get none.
            if (defaultModifier != 0) {
                currentModifier = Modifier.Companion.b;
            }
            if (defaultColor != 0) {
                color = Color.h;
            }
            if (defaultMaxLines != 0) {
                maxLines = 1;
            }
            if (defaultWeight != 0) {
                currentWeight = null;
            }
            if (defaultSize != 0) {
                fontSize = TextUnit.c;
            }
            Function3 composerKey = ComposerKt.a;
            // The flags are rebuilt from dirty. Text's slot shifts down three bits, fontSize's
            // down six and currentWeight's up three; color passes unchanged. For example, text's
            // 16 becomes 2.
            TextKt.b(text, CoroutineLauncher.clickable(currentModifier, onClick), color, fontSize, null, currentWeight, InterFontFamily, TextUnitKt.b(0), null, null, 0L, 2, false, maxLines, null, null, composer2, ((dirty >> 3) & 14) | 14155776 | (dirty & 896) | ((dirty >> 6) & 7168) | ((dirty << 3) & 458752), (dirty & 7168) | 48, 55056);
        }
        // The final copies exist because the lambda can only capture effectively final locals.
        RecomposeScopeImpl scope = composer2.U();
        if (scope != null) {
            final Modifier finalModifier = currentModifier;
            final long finalColor = color;
            final int finalMaxLines = maxLines;
            final FontWeight finalWeight = currentWeight;
            final long finalSize = fontSize;
            final class InterTextUpdate extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer3 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Changed | 1 sets bit 0, so on this call the skip test cannot match and the
                    // body runs.
                    InterText(finalModifier, text, finalColor, finalMaxLines, finalWeight, finalSize, onClick, composer3, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                public InterTextUpdate() {
                    super(2);
                }
            }
            scope.d = new InterTextUpdate();
        }
    }
}
