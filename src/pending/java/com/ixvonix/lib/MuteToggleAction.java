/*
 * Zero-argument callback for a mute button. It reports the flipped mute state and replaces the
 * interaction content with one whose mode follows the captured muted value, keeping position and
 * size. It then reports that content with the opposite mode and runs the optional completion
 * callback.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MuteToggleAction extends Lambda implements Function0 {
    public final Function1<Boolean, Unit> $onMuteChanged;
    public final boolean $muted;
    public final Function2<ComposeState.Interaction.Content, ComposeState.Interaction.Content.Mode, Unit> $onMuteStateChanged;
    public final Function0<Unit> $onComplete;
    public final MutableState<ComposeState.Interaction.Content> $state;

    @Override
    public final Object invoke() {
        ComposeState.Interaction.Content.Mode mute = ComposeState.Interaction.Content.Mode.MUTE;
        ComposeState.Interaction.Content.Mode unmute = ComposeState.Interaction.Content.Mode.UNMUTE;
        this.$onMuteChanged.invoke(!this.$muted);
        // With muted true, for example, onMuteChanged gets false, the stored mode is MUTE and
        // onMuteStateChanged receives UNMUTE; position and size are read from the old value before
        // it is replaced.
        this.$state.setValue(new ComposeState.Interaction.Content(this.$muted ? mute : unmute, (this.$state.getValue()).position, (this.$state.getValue()).size));
        // Reads the state again, so the listener gets the content just stored rather than the
        // previous one.
        this.$onMuteStateChanged.invoke(this.$state.getValue(), this.$muted ? unmute : mute);
        Function0<Unit> onComplete = this.$onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }

        return Unit.INSTANCE;
    }

    /**
     * The unchecked casts narrow the wildcard function types to the field types; super(0) declares
     * an arity of zero.
     */
    public MuteToggleAction(Function1<? super Boolean, Unit> onMuteChanged, boolean muted, Function2<? super ComposeState.Interaction.Content, ? super ComposeState.Interaction.Content.Mode, Unit> onMuteStateChanged, Function0<Unit> onComplete, MutableState<ComposeState.Interaction.Content> state) {
        super(0);
        this.$onMuteChanged = (Function1<Boolean, Unit>) onMuteChanged;
        this.$muted = muted;
        this.$onMuteStateChanged = (Function2<ComposeState.Interaction.Content, ComposeState.Interaction.Content.Mode, Unit>) onMuteStateChanged;
        this.$onComplete = onComplete;
        this.$state = state;
    }
}
