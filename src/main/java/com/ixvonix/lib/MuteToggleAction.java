package com.ixvonix.lib;

import androidx.compose.runtime.MutableState;

/**
 * Toggle action: reports the flipped mute value, then stores and reports new interaction state.
 */
public final class MuteToggleAction extends FunctionBase implements ComposeNodeFactory {
    public final Callback4<Boolean, Unit> $onMuteChanged;
    public final boolean $muted;
    public final ComposeFunction2<ComposeState.Interaction.Content, ComposeState.Interaction.Content.Mode, Unit> $onMuteStateChanged;
    public final ComposeNodeFactory<Unit> $onComplete;
    public final MutableState<ComposeState.Interaction.Content> $state;

    @Override
    public final Object invoke() {
        ComposeState.Interaction.Content.Mode mute = ComposeState.Interaction.Content.Mode.MUTE;
        ComposeState.Interaction.Content.Mode unmute = ComposeState.Interaction.Content.Mode.UNMUTE;
        // The callback gets the negation, so $muted holds the value before the toggle.
        this.$onMuteChanged.invoke(!this.$muted);
        // Position and size carry over from the current state. Only the mode changes: MUTE when
        // $muted is true, otherwise UNMUTE.
        this.$state.setValue(new ComposeState.Interaction.Content(this.$muted ? mute : unmute, (this.$state.getValue()).position, (this.$state.getValue()).size));
        // Reads the value just stored and passes the opposite mode of the one stored.
        this.$onMuteStateChanged.invoke(this.$state.getValue(), this.$muted ? unmute : mute);
        ComposeNodeFactory<Unit> onComplete = this.$onComplete;
        // onComplete is optional; null skips it.
        if (onComplete != null) {
            onComplete.invoke();
        }

        return Unit.INSTANCE;
    }

    public MuteToggleAction(Callback4<? super Boolean, Unit> onMuteChanged, boolean muted, ComposeFunction2<? super ComposeState.Interaction.Content, ? super ComposeState.Interaction.Content.Mode, Unit> onMuteStateChanged, ComposeNodeFactory<Unit> onComplete, MutableState<ComposeState.Interaction.Content> state) {
        super(0);
        this.$onMuteChanged = (Callback4<Boolean, Unit>) onMuteChanged;
        this.$muted = muted;
        this.$onMuteStateChanged = (ComposeFunction2<ComposeState.Interaction.Content, ComposeState.Interaction.Content.Mode, Unit>) onMuteStateChanged;
        this.$onComplete = onComplete;
        this.$state = state;
    }
}
