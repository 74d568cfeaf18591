/*
 * Compose content lambda that takes a modifier and renders a CountdownButton with captured slider
 * settings and colors. It skips the group when its change bits show nothing relevant changed and
 * the composer allows skipping. Otherwise it remembers a VerificationHandler keyed on both
 * callbacks and passes it, with recombined change bits, to CountdownButton.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SliderContent extends Lambda implements Function3 {
    public final boolean $useDefaultColors;
    public final ButtonConfig $sliderConfig;
    public final int $updates;
    public final boolean $verify;
    public final Function0<Unit> $verification;
    public final Function0<Unit> $verificationFailed;
    public final int $i;
    public final int $$dirty2;
    public final long $thumbColor;
    public final long $activeTrackColor;
    public final long $inactiveTrackColor;

    public SliderContent(boolean useDefaultColors, ButtonConfig sliderConfig, int updates, boolean verify, Function0<Unit> verification, Function0<Unit> verificationFailed, int i, int dirty2, long thumbColor, long activeTrackColor, long inactiveTrackColor) {
        super(3);
        this.$useDefaultColors = useDefaultColors;
        this.$sliderConfig = sliderConfig;
        this.$updates = updates;
        this.$verify = verify;
        this.$verification = verification;
        this.$verificationFailed = verificationFailed;
        this.$i = i;
        this.$$dirty2 = dirty2;
        this.$thumbColor = thumbColor;
        this.$activeTrackColor = activeTrackColor;
        this.$inactiveTrackColor = inactiveTrackColor;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int i2 = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // Bits under mask 14 hold the modifier's change state; when unset, composer.changed
        // decides it, with 4 meaning changed and 2 meaning unchanged.
        if ((i2 & 14) == 0) {
            i2 |= composer.changed(modifier) ? 4 : 2;
        }
        // The masked bits equal 18 only when the modifier is marked unchanged (2) and bit 0 is
        // clear; only then can the composer skip.
        if ((i2 & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composerHelper = ComposerKt.a;
            // With default colors the passed sliderConfig is used; otherwise a Simple config is
            // built from updates and verify.
            ButtonConfig params = this.$useDefaultColors ? this.$sliderConfig : new ButtonConfig.Simple(this.$updates, this.$verify);
            Function0<Unit> function0 = this.$verification;
            Function0<Unit> function02 = this.$verificationFailed;
            composer.startReplaceableGroup(511388516);
            // The handler is rebuilt only when a callback changed or nothing is remembered yet, so
            // recompositions reuse it.
            boolean z = composer.changed(function0) | composer.changed(function02);
            Object objectValue = composer.rememberedValue();
            if (z || objectValue == Composer.Companion.getEmpty()) {
                objectValue = new VerificationHandler(function0, function02);
                composer.updateRememberedValue(objectValue);
            }
            composer.endReplaceableGroup();
            // Modifier bits shift into slot 112 (state 4 becomes 32), $i into 7168, and dirty2,
            // shifted by 6, fills the three higher slots.
            int dirtyBits = this.$$dirty2 << 6;
            CountdownButtonKt.CountdownButton(params, modifier, (Function0<Unit>) objectValue, this.$useDefaultColors, this.$thumbColor, this.$activeTrackColor, this.$inactiveTrackColor, composer, ((i2 << 3) & 112) | ((this.$i << 3) & 7168) | (57344 & dirtyBits) | (458752 & dirtyBits) | (dirtyBits & 3670016), 0);
        }
        return Unit.INSTANCE;
    }
}
