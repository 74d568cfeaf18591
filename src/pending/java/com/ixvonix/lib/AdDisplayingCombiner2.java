/*
 * Computes the logical AND of two booleans as a three-argument suspend lambda. invoke unboxes the
 * two Booleans and makes a new instance bound to the given continuation. It stores the two values
 * in firstFlag and secondFlag, then runs invokeSuspend directly on that instance. invokeSuspend
 * reads those fields, so they must be set before it runs.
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

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.StaticBannerImpl$isAdDisplaying$2$1", f = "StaticBanner.kt", l = {}, m = "invokeSuspend")
public final class AdDisplayingCombiner2 extends SuspendLambda implements Function3 {

    public boolean firstFlag;
    public boolean secondFlag;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each argument must be a Boolean: a null argument throws NullPointerException and another
        // type throws ClassCastException.
        boolean bool1 = ((Boolean) p1).booleanValue();
        boolean bool2 = ((Boolean) p2).booleanValue();
        Continuation continuation2 = (Continuation) p3;
        // Each call gets its own instance, so calls running at the same time never share flag
        // values.
        AdDisplayingCombiner2 fl = new AdDisplayingCombiner2(continuation2);
        fl.firstFlag = bool1;
        fl.secondFlag = bool2;
        return fl.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before the flags are read; invoke always passes Unit,
        // which goes through.
        ResultKt.throwOnFailure(result);
        boolean viewIsVisible = firstFlag;
        boolean okAdDisplaying = secondFlag;
        // The result is true only when both flags are true, and it never suspends.
        return viewIsVisible && okAdDisplaying;
    }

    public AdDisplayingCombiner2(Continuation<? super AdDisplayingCombiner2> completion) {
        // The 3 is the lambda's arity, matching the three parameters of invoke.
        super(3, (Continuation) completion);
    }
}
