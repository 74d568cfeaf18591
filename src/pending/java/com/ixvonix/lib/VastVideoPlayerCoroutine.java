/*
 * Suspend lambda run for each emitted PlayerState. invoke builds a fresh instance bound to that
 * state and runs it at once. invokeSuspend never suspends. It passes the mute flag to the current
 * mute callback and its state holder, copies the playing flag, reports the completion flag, and
 * keeps the player view's screen on while playing.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastVideoPlayerKt$VastVideoPlayer$1$jobs$1", f = "VastVideoPlayer.kt", l = {}, m = "invokeSuspend")
public final class VastVideoPlayerCoroutine extends SuspendLambda implements Function2 {
    // Set by create before invokeSuspend runs, so invokeSuspend can cast it to PlayerState without
    // a null check.
    public Object playerState;
    public final MutableState<Boolean> mutedState;
    public final MutableState<Boolean> playingState;
    public final PlayerViewProvider playerViewProvider;
    public final State<Function1<Boolean, Unit>> onMuteChange;
    public final State<Function1<Boolean, Unit>> onCompletedChange;

    public VastVideoPlayerCoroutine(MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, PlayerViewProvider playerViewProvider, State<? extends Function1<? super Boolean, Unit>> state, State<? extends Function1<? super Boolean, Unit>> state2, Continuation<? super VastVideoPlayerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.mutedState = mutableState;
        this.playingState = mutableState2;
        this.playerViewProvider = playerViewProvider;
        this.onMuteChange = (State<Function1<Boolean, Unit>>) (State) state;
        this.onCompletedChange = (State<Function1<Boolean, Unit>>) (State) state2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every emission gets its own instance, so a concurrent or later state cannot overwrite
        // playerState mid-run.
        return ((VastVideoPlayerCoroutine) (Object) create((PlayerState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Only the captured states and provider are carried over. Each copy shares the same state
        // objects and callbacks.
        VastVideoPlayerCoroutine coroutine = new VastVideoPlayerCoroutine(this.mutedState, this.playingState, this.playerViewProvider, this.onMuteChange, this.onCompletedChange, (Continuation) continuation);
        coroutine.playerState = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the continuation was resumed with a failure, the exception is rethrown here and no
        // state is updated.
        ResultKt.throwOnFailure(obj);
        PlayerState state = (PlayerState) this.playerState;
        State<Function1<Boolean, Unit>> muteChange = this.onMuteChange;
        PlayerConfig config = VastPlayerDefaults.CONFIG;
        // The callback is read from its State at run time, so the latest callback supplied is the
        // one invoked.
        muteChange.getValue().invoke(state.isMuted);
        this.mutedState.setValue(state.isMuted);
        this.playingState.setValue(state.isPlaying);
        // The completion flag goes only to the callback. No local state holder records it.
        this.onCompletedChange.getValue().invoke(state.isCompleted);
        View view = this.playerViewProvider.getPlayerView();
        if (view != null) {
            // The screen stays on only while playing and is released as soon as a state reports
            // not playing. A null view skips this step.
            view.setKeepScreenOn(state.isPlaying);
        }
        return Unit.INSTANCE;
    }
}
