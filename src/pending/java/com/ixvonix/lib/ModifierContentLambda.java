/*
 * Composable lambda that takes a modifier and renders an event card with it. At construction it
 * captures the start and end styles, the text, fill and border styles, and the confirm and dismiss
 * callbacks. On each composition it bundles them into a new EventData and passes that to the event
 * card content. The three-argument invoke only unboxes its arguments for the typed version.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifierContentLambda extends Lambda implements Function3 {
    public final @NotNull EventData.Style startState;
    public final @NotNull EventData.Style endState;
    public final @NotNull EventData.TextStyle textStyle;
    public final @NotNull EventData.FillStyle fillStyle;
    public final @NotNull EventData.BorderStyle borderStyle;
    public final @NotNull Function0<Unit> onConfirm;
    public final @NotNull Function0<Unit> onDismiss;

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        this.invoke((Modifier)modifier, (Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Modifier it, @org.jetbrains.annotations.Nullable Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The modifier is the only parameter with a field in the change mask, in bits 1-3. If the
        // field is unset, a composer check fills it with 4 or 2.
        if (($changed & 14) == 0) {
            $changed |= $composer.l(it) ? 4 : 2;
        }
        // The card is skipped only when the masked bits equal 18 and a further composer check
        // passes; otherwise it is composed again.
        if (($changed & 91) == 18 && $composer.b()) {
            $composer.i();
        } else {
            Function3 composerKey = ComposerKt.a;
            // Only the modifier's bits of the mask are passed on, matching its place as the card's
            // first argument. A new EventData is built on each run from the fields captured at
            // construction.
            ComposeEventCards.EventCardContent(it,
                    new EventData(this.startState, this.endState, this.textStyle, this.fillStyle,
                            this.borderStyle, this.onConfirm, this.onDismiss), $composer,
                    $changed & 14, 0);
        }
    }

    /**
     * onDismiss arrives as a DismissAction but is stored in a Function0 field, so DismissAction
     * must be a Function0 for this assignment to compile.
     */
    public ModifierContentLambda(@NotNull EventData.Style startState, @NotNull EventData.Style endState,
                                 @NotNull EventData.TextStyle textStyle,
                                 @NotNull EventData.FillStyle fillStyle, @NotNull EventData.BorderStyle borderStyle,
                                 @NotNull Function0<Unit> onConfirm, @NotNull DismissAction onDismiss) {
        super(3);
        this.startState = startState;
        this.endState = endState;
        this.textStyle = textStyle;
        this.fillStyle = fillStyle;
        this.borderStyle = borderStyle;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }
}
