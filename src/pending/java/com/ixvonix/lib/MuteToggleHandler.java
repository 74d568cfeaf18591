/*
 * One-argument callback that stores an incoming ComposeState value in a MutableState, then reports
 * it to onMuteChanged with a MUTE or UNMUTE action. The action comes from the muted flag captured
 * at construction, not from the value itself.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MuteToggleHandler extends Lambda implements Function1 {
    public final Function2<ComposeState.State.Value, ComposeState.State.Value.Action, Unit> onMuteChanged;
    public final boolean muted;
    public final MutableState<ComposeState.State.Value> state;

    @Override
    public final Object invoke(Object it) {
        ComposeState.State.Value value = (ComposeState.State.Value)it;
        Intrinsics.checkNotNullParameter(value, "it");
        // The value is stored first, so the callback reads it back from the state.
        this.state.setValue(value);
        // A muted flag of true always sends MUTE and false always sends UNMUTE for this instance.
        this.onMuteChanged.invoke(this.state.getValue(), this.muted ? ComposeState.State.Value.Action.MUTE : ComposeState.State.Value.Action.UNMUTE);
        return Unit.INSTANCE;
    }

    public MuteToggleHandler(Function2<? super ComposeState.State.Value, ? super ComposeState.State.Value.Action, Unit> onMuteChanged, boolean muted, MutableState<ComposeState.State.Value> state) {
        super(1);
        this.onMuteChanged = (Function2<ComposeState.State.Value, ComposeState.State.Value.Action, Unit>)onMuteChanged;
        this.muted = muted;
        this.state = state;
    }
}
