/*
 * Three-argument Compose lambda that captures a base modifier, a label, a change callback and
 * flags. On invoke it either skips work or composes a TrackableItem with the combined modifier,
 * and it always returns Unit.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrackableContentLambda extends Lambda implements Function3 {
    public final  Modifier modifier;
    public final String label;
    public final Function1<String, Unit> onChange;
    public final int changedFlags;

    public TrackableContentLambda(Modifier modifier, String label, Function1<? super String, Unit> onChange, int changedFlags) {
        super(3);
        this.modifier = modifier;
        this.label = label;
        //noinspection unchecked
        this.onChange = (Function1<String, Unit>) onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The third argument is the caller's change bit mask, read as an int.
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter((Modifier) modifierArg, "trackableModifier");
        // If the bits in mask 14 are clear, they are filled from composer.l on the modifier: 4
        // when it returns true, 2 otherwise. composer.i replaces composing only when the masked
        // result equals 18 and composer.b is true; for example, mask 16 with l false gives 18.
        if ((((intValue & 14) == 0 ? (composer.l(modifierArg) ? 4 : 2) | intValue : intValue) & 91) == 18 && composer.b()) {
            composer.i();

        } else {
            Function3 composerKey = ComposerKt.a;
            Modifier then = this.modifier.T((Modifier) modifierArg);
            String source = this.label;
            Function1<String, Unit> onChange = this.onChange;
            int i = this.changedFlags;
            // Remaps the captured flags: bits in mask 112 keep their place, and bits in mask 7168
            // shift down three places into mask 896. For example, 7168 becomes 896.
            TrackableItemKt.TrackableItem(then, source, onChange, composer, ((i >> 3) & 896) | (i & 112), 0);
        }
        return Unit.INSTANCE;
    }

}
