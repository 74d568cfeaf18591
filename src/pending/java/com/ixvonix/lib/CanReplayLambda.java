/*
 * A three-argument coroutine lambda that turns an AdState and a Boolean flag into a Boolean: true
 * only when the state equals the first entry of the controller's stateFlow and the flag is not
 * TRUE. Each invoke builds a fresh instance holding the two arguments and runs invokeSuspend at
 * once; nothing suspends, so the Boolean comes straight back.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerImpl$canReplay$1", f = "AdControllerImpl.kt", l = {}, m = "invokeSuspend")
public final class CanReplayLambda extends SuspendLambda implements Function3 {
    public AdState state;
    public Boolean replayFlag;

    public final AdController2 controller;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AdState current = this.state;
        Boolean replay = this.replayFlag;
        // Examples: matching state with a null flag gives true, the same state with TRUE gives
        // false, and an empty stateFlow makes firstOrNull return null, which a non-null state
        // never equals, so the result is false.
        return current != null && Intrinsics.areEqual(current, CollectionsKt.firstOrNull(this.controller.stateFlow)) && !Intrinsics.areEqual(replay, Boolean.TRUE);
    }

    @Override
    public final Object invoke(Object newState, Object newReplayFlag, Object completion) {
        // A new instance per call keeps the state and flag fields of separate calls apart.
        CanReplayLambda lambda = new CanReplayLambda(controller, (Continuation) completion);
        lambda.state = (AdState) newState;
        lambda.replayFlag = (Boolean) newReplayFlag;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    public CanReplayLambda(AdController2 controller, Continuation<? super CanReplayLambda> completion) {
        super(3, (Continuation) completion);
        this.controller = controller;
    }
}
