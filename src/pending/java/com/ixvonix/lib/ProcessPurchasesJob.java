/*
 * Runs BillingRepository.processPurchases for a fixed repository and purchase set as a coroutine
 * body of arity two. invoke builds a fresh job through create and runs it at once. The body
 * completes in one step without suspending, and always returns Unit.
 */
package com.ixvonix.lib;

import com.android.billingclient.api.Purchase;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.monti.lib.iab.billingrepo.BillingRepository$processPurchasesAsync$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class ProcessPurchasesJob extends SuspendLambda implements Function2 {
    public final BillingRepository repository;
    public final Set<Purchase> purchases;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new job bound to the given continuation, so a job instance's state
        // is not reused across calls.
        return ((ProcessPurchasesJob) (Object) create((CoroutineScopeRef) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here before any purchase is processed.
        ResultKt.throwOnFailure(obj);
        BillingRepository.processPurchases(this.repository, this.purchases);
        return Unit.INSTANCE;
    }

    public ProcessPurchasesJob(BillingRepository billingRepository, Set<? extends Purchase> set, Continuation<? super ProcessPurchasesJob> continuation) {
        super(2, (Continuation) continuation);
        this.repository = billingRepository;
        this.purchases = (Set<Purchase>) set;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProcessPurchasesJob(this.repository, this.purchases, (Continuation) continuation);
    }
}
