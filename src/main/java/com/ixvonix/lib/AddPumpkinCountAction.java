/*
 * A coroutine body that writes a pumpkin prop count to preferences under the key
 * prefPumpkinPropsCount. invoke builds a fresh copy bound to the given continuation and runs
 * invokeSuspend on it. invokeSuspend stores amount with PreferenceUtils.putLong and finishes with
 * Unit. The value is written as given, without reading the count already stored.
 */
package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.viewmodel.PumpkinRewardViewModel$addPumpkinCount$1", f = "PumpkinRewardViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddPumpkinCountAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Context
     * <p>应用程序上下文</p>
     */
    public final Context context;

    /**
     * 数量
     * <p>要保存的南瓜道具数量</p>
     */
    public final long amount;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies context and amount into a new instance for this continuation, so each run
        // uses its own object; Unit is passed in as the resumed value because the body never
        // suspends.
        return ((AddPumpkinCountAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the resumed value carries a failure, so nothing is written in that case.
        ResultKt.throwOnFailure(obj);
        PreferenceUtils.putLong(this.context, "prefPumpkinPropsCount", this.amount);
        return Unit.INSTANCE;
    }

    public AddPumpkinCountAction(Context context, long j, Continuation<? super AddPumpkinCountAction> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) continuation);
        this.context = context;
        this.amount = j;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddPumpkinCountAction(this.context, this.amount, (Continuation) continuation);
    }
}
