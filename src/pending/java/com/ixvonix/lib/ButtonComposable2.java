/*
 * Composable lambda that takes a Modifier and renders CtaButtonKt.CtaButton with the title,
 * subtitle, gradient colors and click handler captured at construction. It merges the modifier's
 * change bits with the captured $$dirty and $$default bits before the call.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonComposable2 extends r42 implements Function3<Modifier, Composer, Integer, Unit> {
    public final int $$default;
    public final int $$dirty;
    public final long $endColor;
    public final Function0<Unit> $onClick;
    public final long $startColor;
    public final String $subtitle;
    public final String $title;

    public ButtonComposable2(String title, String subtitle, long startColor, long endColor, Function0<Unit> onClick, int dirty, int defaults) {
        super(3);
        this.$title = title;
        this.$subtitle = subtitle;
        this.$startColor = startColor;
        this.$endColor = endColor;
        this.$onClick = onClick;
        this.$$dirty = dirty;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(Modifier modifier, Composer composer, Integer num) {
        Modifier modifier2 = modifier;
        Composer composer2 = composer;
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(modifier2, "it");
        // Mask 14 holds the modifier's change state; if it is unset, it becomes 4 or 2 depending
        // on composer2.l.
        if ((intValue & 14) == 0) {
            intValue |= composer2.l(modifier2) ? 4 : 2;
        }
        // Masked bits equal to 18 together with a true composer2.b() lead to composer2.i() in
        // place of the button call.
        if ((intValue & 91) != 18 || !composer2.b()) {
            Function3 composerKey = ComposerKt.a;
            // Only the low four bits come from intValue. The captured $$dirty bits are moved into
            // CtaButton's slots, for example bit 65536 >> 12 = 16. The $$default bits are shifted
            // left by 3, so 8192 becomes 65536, inside mask 458752.
            CtaButtonKt.CtaButton(modifier2, this.$title, this.$subtitle, this.$startColor, this.$endColor, this.$onClick, composer2, (intValue & 14) | (($$dirty >> 12) & 112) | ($$dirty & 896) | ($$dirty & 7168) | ($$dirty & 57344) | (($$default << 3) & 458752), 0);
        } else {
            composer2.i();
        }
        return Unit.INSTANCE;
    }
}
