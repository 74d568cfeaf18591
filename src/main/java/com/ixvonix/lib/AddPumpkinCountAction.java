package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that writes the amount under "prefPumpkinPropsCount" as given. No sum with the
 * stored count is computed here.
 */
@DebugMetadata(c = "com.norsalix.art.viewmodel.PumpkinRewardViewModel$addPumpkinCount$1", f = "PumpkinRewardViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddPumpkinCountAction extends SuspendLambda implements ComposeFunction2 {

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
    public final Object invoke(Object obj, Object obj2) {
        return ((AddPumpkinCountAction) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failed previous step is rethrown before anything is written.
        ResultUtils.throwOnFailure(obj);
        PreferenceUtils.putLong3(this.context, "prefPumpkinPropsCount", this.amount);
        return Unit.INSTANCE;
    }

    public AddPumpkinCountAction(Context context, long j, Continuation2<? super AddPumpkinCountAction> continuation) {
        super(2, (Continuation2) continuation);
        this.context = context;
        this.amount = j;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> continuation) {
        // Each create() builds a new instance with the same context and amount, so every
        // invocation runs on its own.
        return (Continuation2<Unit>) (Continuation2) new AddPumpkinCountAction(this.context, this.amount, (Continuation2) continuation);
    }
}
