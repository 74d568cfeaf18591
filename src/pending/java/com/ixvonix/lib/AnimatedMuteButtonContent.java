/*
 * Composable content lambda, run inside an AnimatedVisibility scope, that draws a PainterButton
 * labelled "mute/unmute". It picks the painter from the muted flag and remembers two callbacks,
 * each keyed on the values it captures. It attaches a position listener that reports layout
 * changes through the remembered state updater. It then passes the colors, shape, padding and bits
 * from both int masks on to PainterButton. The buttonState MutableState is shared by both
 * remembered callbacks and the position listener.
 */
package com.ixvonix.lib;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimatedMuteButtonContent extends Lambda implements Function3 {
    public final boolean muted;
    public final Painter unmutedPainter;
    public final Painter mutedPainter;
    public final MutableState<ButtonModel.State.Saved> buttonState;
    public final Function2<ButtonModel.State.Saved, ButtonModel.State.Saved.Action, Unit> onStateUpdate;
    /**
     * Caller's changed mask; only the bits that survive a shift left by 6 and the 7168 mask reach
     * PainterButton.
     */
    public final int changed;
    public final Function1<Boolean, Unit> onMuteToggle;
    public final Function0<Unit> onClick;
    public final boolean enabled;
    public final long activeColor;
    public final long inactiveColor;
    public final long backgroundColor;
    public final Shape shape;
    public final long contentPadding;
    /**
     * Bit-packed flags whose bits are shifted into the higher ranges of PainterButton's changed
     * argument.
     */
    public final int flags;

    public AnimatedMuteButtonContent(boolean z, Painter painter, Painter painter2, MutableState<ButtonModel.State.Saved> mutableState, Function2<? super ButtonModel.State.Saved, ? super ButtonModel.State.Saved.Action, Unit> composeFunction2, int i, Function1<? super Boolean, Unit> callback4, Function0<Unit> composeNodeFactory, boolean z2, long j, long j2, long j3, Shape shape, long j4, int i2) {
        super(3);
        this.muted = z;
        this.unmutedPainter = painter;
        this.mutedPainter = painter2;
        this.buttonState = mutableState;
        this.onStateUpdate = (Function2<ButtonModel.State.Saved, ButtonModel.State.Saved.Action, Unit>) composeFunction2;
        this.changed = i;
        this.onMuteToggle = (Function1<Boolean, Unit>) callback4;
        this.onClick = composeNodeFactory;
        this.enabled = z2;
        this.activeColor = j;
        this.inactiveColor = j2;
        this.backgroundColor = j3;
        this.shape = shape;
        this.contentPadding = j4;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        Function3 composerKey = ComposerKt.a;
        Painter painter = this.mutedPainter;
        // When muted is true, the field named unmutedPainter is drawn; otherwise mutedPainter is
        // drawn.
        if (this.muted) {
            painter = this.unmutedPainter;
        }
        Modifier.Companion companion = Modifier.Companion;
        ButtonModel.State.Saved value = this.buttonState.getValue();
        MutableState<ButtonModel.State.Saved> mutableState = this.buttonState;
        Function2<ButtonModel.State.Saved, ButtonModel.State.Saved.Action, Unit> composeFunction2 = this.onStateUpdate;
        MutableState<ButtonModel.State.Saved> mutableState2 = this.buttonState;
        // Start and end of this replaceable group must stay paired around the remember logic so
        // that composition groups stay balanced.
        composer.startReplaceableGroup(1618982084);
        // The StateUpdater is rebuilt when the state holder, the update function or the muted flag
        // changed since the last composition; otherwise the stored one is reused.
        boolean stateChanged = composer.changed(mutableState) | composer.changed(composeFunction2) | composer.changed(Boolean.valueOf(this.muted));
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The empty sentinel means nothing is stored yet, as on the first composition, so an
        // updater is created even when no key changed.
        if (stateChanged || remembered == empty) {
            remembered = new StateUpdater(this.onStateUpdate, this.muted, mutableState2);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        Function1 callback4 = (Function1) remembered;
        Intrinsics.checkNotNullParameter(value, "savedStateButton");
        Intrinsics.checkNotNullParameter(callback4, "updateButtonState");
        // The listener gets the state value read during this composition plus the remembered
        // updater, so later layout positions are reported through that updater.
        Modifier modifier = OnGloballyPositionedModifierKt.onGloballyPositioned(companion, new ButtonPositionListener(value, callback4));
        // These five values key the click callback; a change in any of them rebuilds it.
        Object[] objArr = {this.onMuteToggle, Boolean.valueOf(this.muted), this.buttonState, this.onStateUpdate, this.onClick};
        Function1<Boolean, Unit> callback42 = this.onMuteToggle;
        boolean z = this.muted;
        MutableState<ButtonModel.State.Saved> mutableState3 = this.buttonState;
        Function2<ButtonModel.State.Saved, ButtonModel.State.Saved.Action, Unit> composeFunction22 = this.onStateUpdate;
        Function0<Unit> composeNodeFactory = this.onClick;
        composer.startReplaceableGroup(-568225417);
        boolean z2 = false;
        // Uses |= without short-circuiting so changed() is called for all five keys, and each call
        // records its key's current value, even after an earlier key has already differed.
        for (int i = 0; i < 5; i++) {
            z2 |= composer.changed(objArr[i]);
        }
        Object remembered2 = composer.rememberedValue();
        // As above, a missing stored value also forces creation.
        if (z2 || remembered2 == empty) {
            remembered2 = new ClickCallback(callback42, z, composeFunction22, composeNodeFactory, mutableState3);
            composer.updateRememberedValue(remembered2);
        }
        composer.endReplaceableGroup();
        Function0 composeNodeFactory2 = (Function0) remembered2;
        boolean z3 = this.enabled;
        long j = this.activeColor;
        long j2 = this.inactiveColor;
        long j3 = this.backgroundColor;
        Shape shape = this.shape;
        long j4 = this.contentPadding;
        int i2 = this.changed;
        int i3 = this.flags;
        // Builds PainterButton's changed mask from this.changed shifted left 6 and masked with
        // 7168, a constant 24584, and bits of flags shifted into higher ranges; for example,
        // changed = 16 gives 16 << 6 = 1024, which survives the 7168 mask.
        PainterButtonKt.PainterButton(painter, composeNodeFactory2, modifier, z3, "mute/unmute", j, j2, j3, shape, j4, composer, (i2 << 6 & 7168) | 24584 | (i3 >> 3 & 458752) | ((i3 << 18) & 3670016) | ((i3 << 18) & 29360128) | ((i3 << 18) & 234881024) | ((i3 << 18) & 1879048192), 0);
        Function3 composerKey2 = ComposerKt.a;
        return Unit.INSTANCE;
    }
}
