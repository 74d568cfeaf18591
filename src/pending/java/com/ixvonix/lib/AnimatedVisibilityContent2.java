/*
 * Content lambda for an animated-visibility block in an ad player UI. On each call it reads the
 * current playback step from shared state and renders a stateful CTA button whose inner content
 * depends on that step. Companion and linear steps each get their own content lambda, built from
 * the same title, subtitle, duration, callbacks and mode. A DEC step, a null step or any other
 * step renders nothing. The button's click function and the flag bits are fixed at construction.
 */
package com.ixvonix.lib;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimatedVisibilityContent2 extends Lambda
implements Function3 {
    public final Function1<AdEvents.Interaction.Button, Unit> content;
    public final int stateFlags;
    public final State<AdPlaybackController.PlaybackStep> state;
    public final String title;
    public final String subtitle;
    public final long duration;
    public final Function0<Unit> onPrimary;
    public final Function0<Unit> onSecondary;
    public final int mode;

    public AnimatedVisibilityContent2(Function1 content, int stateFlags,
        MutableState state, String title, String subtitle, long duration,
        Function0 onPrimary, Function0 onSecondary, int mode) {
        // Arity 3: scope, composer and a changed-flags int, which invoke reads but ignores.
        super(3);
        this.content = content;
        this.stateFlags = stateFlags;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.duration = duration;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope)p1;
        Composer composer = (Composer)p2;
        ((Number) p3).intValue();

        AdEvents.Interaction.Button.ButtonType buttonType = AdEvents.Interaction.Button.ButtonType.CTA;
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");

        AdPlaybackController.PlaybackStep playbackStep = state.getValue();

        // Each branch is bracketed by composer calls with its own key, so the empty branches still
        // make a pair of calls.
        if (playbackStep instanceof AdPlaybackController.PlaybackStep.CompanionStep) {
            composer.A(-1987571184);

            // The flag argument keeps only bits 0x1C00 of stateFlags, shifted down three places,
            // and adds the fixed bits 0xc30; e.g. stateFlags 0x400 gives 0x80 | 0xc30 = 0xcb0.
            ButtonComposablesKt.ButtonWithState(null, buttonType, content, (Function3)ComposableLambdaKt.b(composer, 668786503, new CompanionStepContent(title, subtitle, duration, onPrimary, onSecondary, mode)), composer,
                    stateFlags >> 3 & 0x380 | 0xc30,
                    1);

            composer.I();
        } else if (playbackStep instanceof AdPlaybackController.PlaybackStep.LinearStep) {
            composer.A(-1987570588);

            ButtonComposablesKt.ButtonWithState(null, buttonType, content, (Function3)ComposableLambdaKt.b(composer, -2141882576, new LinearStepContent(
                            title,
                            subtitle,
                            duration,
                            onPrimary,
                            onSecondary,
                            mode
                    )),
                    composer,
                    stateFlags >> 3 & 0x380 | 0xc30,
                    1);

            composer.I();
        } else if (playbackStep instanceof AdPlaybackController.PlaybackStep.DecStep) {
            composer.A(-1987569994);
            composer.I();
        } else if (playbackStep == null) {
            composer.A(-1987569930);
            composer.I();
        } else {
            composer.A(-1987569905);
            composer.I();
        }
        return Unit.INSTANCE;
    }
}
