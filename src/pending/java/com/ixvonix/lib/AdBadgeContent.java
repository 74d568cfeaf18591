/*
 * Composable body for the AD_BADGE button. It decides from the Compose change bits whether to
 * skip, and otherwise calls ButtonComposablesKt.ButtonWithState. The content lambda it passes is
 * built from the modifier, text and callback captured at construction, and its changed value is
 * always 0.
 */
package com.ixvonix.lib;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class AdBadgeContent extends r42 implements Function4<BoxScope, Function1, Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final Function1<String, Unit> $onButtonRendered;
    public final int $$changed;
    public final String $text;

    public AdBadgeContent(Modifier modifier, String text, Function1 callback4) {
        super(4);
        this.$modifier = modifier;
        this.$text = text;
        this.$onButtonRendered = callback4;
        this.$$changed = 0;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Unit invoke(BoxScope boxScope, Function1 callback4, Composer composer, Integer num) {
        BoxScope boxScope2 = boxScope;
        Function1 onButtonRendered = callback4;
        Composer composer2 = composer;
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(boxScope2, "$this$null");
        Intrinsics.checkNotNullParameter(onButtonRendered, "onButtonRendered");
        // Mask 112 holds the change state of the second argument; if it is not set yet, it becomes
        // 32 or 16 depending on composer2.l.
        if ((intValue & 112) == 0) {
            intValue |= composer2.l(onButtonRendered) ? 32 : 16;
        }
        // When the masked bits equal 144 and composer2.b() is true, the else branch calls
        // composer2.i() instead of emitting the button.
        if ((intValue & 721) != 144 || !composer2.b()) {
            Function3 composerKey = ComposerKt.a;
            // The argument bits are shifted into ButtonWithState's slot with 3120 added; for
            // example, intValue 32 gives (256 & 896) | 3120 = 3376.
            ButtonComposablesKt.ButtonWithState(null, ComposeState.Style.Variants.Kind.AD_BADGE, onButtonRendered, (Function3) ComposableLambdaKt.b(composer2, 2083907100, new AdBadgeContentLambda(this.$modifier, this.$text, this.$onButtonRendered, this.$$changed)), composer2, (intValue << 3) & 896 | 3120, 1);
        } else {
            composer2.i();
        }
        return Unit.INSTANCE;
    }
}
