/*
 * Supplies the content of an animated-visibility block as a three-argument Kotlin lambda. When
 * invoked with the visibility scope and the Composer, it renders ButtonWithState using the stored
 * transition and state-change callback. The button's inner content is another composable lambda
 * that wraps AnimatedButtonContent, which receives the other eleven captured settings. All
 * thirteen constructor values are captured once and reused on every invocation.
 */
package com.ixvonix.lib;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class AnimatedVisibilityContent extends Lambda implements Function3 {
    public final ButtonStates.Group.State.Transition transition;
    public final Function1<ButtonStates.Group.State, Unit> onStateChange;
    public final int width;
    public final int height;
    public final boolean visible;
    public final ContentAlignment alignment;
    public final int contentPadding;
    public final boolean enabled;
    public final Function0<Unit> onEnter;
    public final Function0<Unit> onExit;
    public final long enterDuration;
    public final long exitDuration;
    public final long fadeDuration;

    public AnimatedVisibilityContent(ButtonStates.Group.State.Transition transition, Function1<? super ButtonStates.Group.State, Unit> onStateChange, int width, int height, boolean visible, ContentAlignment alignment, int contentPadding, boolean enabled, Function0<Unit> onEnter, Function0<Unit> onExit, long enterDuration, long exitDuration, long fadeDuration) {
        // Lambda's argument is the arity, matching the three parameters that invoke accepts.
        super(3);
        // The unchecked cast narrows the wildcard type so the callback can be stored and passed on
        // unchanged.
        this.onStateChange = (Function1<ButtonStates.Group.State, Unit>) onStateChange;
        this.transition = transition;
        this.width = width;
        this.height = height;
        this.visible = visible;
        this.alignment = alignment;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.enterDuration = enterDuration;
        this.exitDuration = exitDuration;
        this.fadeDuration = fadeDuration;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The scope is cast but not otherwise used, and the third argument is ignored.
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
        Composer composer = (Composer) p2;
        // AnimatedButtonContent receives height before width. The last-but-one argument packs bits
        // from both values into one int: width bits 22–24 land at 16/32/64, and height bits 16–18
        // land at 128/256/512, all ORed with 3078. For example, width 1<<22 with height 0 gives
        // 16|3078 = 3094.
        ButtonComposablesKt.ButtonWithState(
                Modifier.Companion.b, this.transition, this.onStateChange,
                (Function3) ComposableLambdaKt.b(
                        composer,
                        801_229_194,
                        new AnimatedButtonContent(this.visible, this.alignment, this.contentPadding, this.enabled, this.onEnter, this.onExit, this.height, this.width, this.enterDuration, this.exitDuration, this.fadeDuration)
                ),
                composer,
                ((this.width >> 18) & 112) | 3078 | ((this.height >> 9) & 896), 0);
        return Unit.INSTANCE;
    }
}
