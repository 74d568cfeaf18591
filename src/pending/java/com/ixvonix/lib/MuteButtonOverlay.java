/*
 * A seven-argument composable lambda that places an animated mute button inside a Box. The
 * constructor captures the alignment, padding, two icons, a click action, colors, a shape, a tint
 * and a duration. On each call it receives the box scope, two booleans, a replacement callback, a
 * mute-change callback, the Composer and a change-flag int. It remembers one MutableState
 * describing the button across recompositions. It then shows the button content inside
 * AnimatedVisibility, driven by the first boolean, and passes the second boolean to
 * AnimatedMuteButtonContent.
 */
package com.ixvonix.lib;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MuteButtonOverlay extends Lambda implements Function7 {
    public final Alignment alignment;

    public final PaddingValues contentPadding;

    public final Painter primaryIcon;

    public final Painter secondaryIcon;

    public final Function0<Unit> onClick;

    public final long startColor;

    public final long endColor;

    public final long trackColor;

    public final Shape shape;

    public final long iconTint;

    public final int durationMillis;

    public MuteButtonOverlay(Alignment alignment, PaddingValues paddingValues, Painter painter, Painter painter2, Function0<Unit> onClick, long startColor, long endColor, long trackColor, Shape shape, long iconTint, int durationMillis) {
        // Arity 7 matches the seven parameters of invoke.
        super(7);
        this.alignment = alignment;
        this.contentPadding = paddingValues;
        this.primaryIcon = painter;
        this.secondaryIcon = painter2;
        this.onClick = onClick;
        this.startColor = startColor;
        this.endColor = endColor;
        this.trackColor = trackColor;
        this.shape = shape;
        this.iconTint = iconTint;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        // The generic Function7 entry point only delegates, so apply holds all the logic.
        return apply(obj, obj2, obj3, obj4, obj5, obj6, obj7);
    }

    public final Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        BoxScope boxScope = (BoxScope) obj;
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        boolean booleanValue2 = ((Boolean) obj3).booleanValue();
        Function2 composeFunction2 = (Function2) obj4;
        Function1 callback4 = (Function1) obj5;
        Composer composer = (Composer) obj6;
        int intValue = ((Number) obj7).intValue();
        Intrinsics.checkNotNullParameter(boxScope, "$this$null");
        Intrinsics.checkNotNullParameter(composeFunction2, "onButtonReplaced");
        Intrinsics.checkNotNullParameter(callback4, "onMuteChange");
        // Each argument has a 3-bit slot in intValue. If its slot is 0, the composer is asked, and
        // the slot becomes 4 for changed or 2 for unchanged. The masks 14, 112, 896, 7168 and
        // 57344 select slots one to five.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(boxScope) ? 4 : 2;
        }
        if ((intValue & 112) == 0) {
            intValue |= composer.changed(booleanValue) ? 32 : 16;
        }
        if ((intValue & 896) == 0) {
            intValue |= composer.changed(booleanValue2) ? 256 : 128;
        }
        if ((intValue & 7168) == 0) {
            intValue |= composer.changed(composeFunction2) ? 2048 : 1024;
        }
        if ((57344 & intValue) == 0) {
            intValue |= composer.changed(callback4) ? 16384 : 8192;
        }
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, meaning every checked slot reads
        // "unchanged". Only then, and only while the composer is skipping, is the body skipped.
        if ((374491 & intValue) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The group wraps the remembered value. When rememberedValue equals
            // Composer.Companion.a, a new state is built and stored. Later passes get back the
            // same stored object.
            composer.startReplaceableGroup(-492369756);
            Object remembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (remembered == companion.a) {
                // The initial description is a MUTE-kind button at position (0, 0) with size (0,
                // 0).
                remembered = SnapshotStateKt.d(new ComposeState.Button.MuteButton(ComposeState.Button.MuteButton.Kind.MUTE, new ComposeState.Button.Position(0.0f, 0.0f), new ComposeState.Button.Size(0.0f, 0.0f)));
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            Function3 composerKey = ComposerKt.a;
            MutableState mutableState = (MutableState) remembered;
            // The button is aligned inside the box using the captured alignment, before the insets
            // and padding are applied.
            Modifier aligned = boxScope.align(Modifier.Companion.b, this.alignment);
            PaddingValues paddingValues = this.contentPadding;
            // The shift by 3 moves the first boolean's slot (bits 4-6) into the first-argument
            // slot (bits 1-3): 32 becomes 4 and 16 becomes 2. AnimatedVisibility therefore knows
            // whether its visible flag changed.
            AnimatedVisibilityKt.AnimatedVisibility(booleanValue, PaddingKt.padding(WindowInsetsPadding_androidKt.a(aligned), paddingValues), null, null, null, (Function3) ComposableLambdaKt.b(composer, -844484331, new AnimatedMuteButtonContent(booleanValue2, this.primaryIcon, this.secondaryIcon, mutableState, composeFunction2, intValue, callback4, this.onClick, booleanValue, this.startColor, this.endColor, this.trackColor, this.shape, this.iconTint, this.durationMillis)), composer, ((intValue >> 3) & 14) | 196608, 28);
        }
        return Unit.INSTANCE;
    }
}
