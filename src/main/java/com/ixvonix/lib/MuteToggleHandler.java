package com.ixvonix.lib;

import androidx.compose.runtime.MutableState;

public final class MuteToggleHandler extends FunctionBase implements Callback4 {
    public final ComposeFunction2<ComposeState.State.Value, ComposeState.State.Value.Action, Unit> onMuteChanged;
    public final boolean muted;
    public final MutableState<ComposeState.State.Value> state;

    @Override
    public final Object invoke(Object it) {
        ComposeState.State.Value value = (ComposeState.State.Value)it;
        Intrinsics.checkNotNullParameter(value, "it");
        // The state is written first, so onMuteChanged receives the new value, not the previous
        // one.
        this.state.setValue(value);
        // The action comes from the muted flag fixed at construction, not from the incoming value.
        this.onMuteChanged.invoke(this.state.getValue(), this.muted ? ComposeState.State.Value.Action.MUTE : ComposeState.State.Value.Action.UNMUTE);
        return Unit.INSTANCE;
    }

    public MuteToggleHandler(ComposeFunction2<? super ComposeState.State.Value, ? super ComposeState.State.Value.Action, Unit> onMuteChanged, boolean muted, MutableState<ComposeState.State.Value> state) {
        super(1);
        this.onMuteChanged = (ComposeFunction2<ComposeState.State.Value, ComposeState.State.Value.Action, Unit>)onMuteChanged;
        this.muted = muted;
        this.state = state;
    }
}
