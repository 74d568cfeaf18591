package com.ixvonix.lib;

import com.android.billingclient.api.Purchase;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@CoroutineDebugInfo(c = "com.monti.lib.iab.billingrepo.BillingRepository$processPurchasesAsync$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class ProcessPurchasesJob extends SuspendLambdaBase implements ComposeFunction2 {
    public final BillingRepository repository;
    public final Set<Purchase> purchases;

    // Creates a fresh job bound to the continuation and runs it at once with Unit.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessPurchasesJob) (Object) create((CoroutineScopeRef) obj, (Continuation2) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any purchase is processed.
        ResultUtils.throwOnFailure(obj);
        // The job runs to completion without suspending, so it always returns Unit.
        BillingRepository.processPurchases(this.repository, this.purchases);
        return UnitResult.INSTANCE;
    }

    public ProcessPurchasesJob(BillingRepository billingRepository, Set<? extends Purchase> set, Continuation2<? super ProcessPurchasesJob> continuation) {
        super(2, (Continuation2) continuation);
        this.repository = billingRepository;
        // Unchecked cast; the set is stored as given, not copied.
        this.purchases = (Set<Purchase>) set;
    }

    @Override
    @NotNull
    public final Continuation2<UnitResult> create(@Nullable Object obj, @NotNull Continuation2<?> continuation) {
        // Each call yields a new job sharing the same repository and purchases.
        return (Continuation2<UnitResult>) (Continuation2) new ProcessPurchasesJob(this.repository, this.purchases, (Continuation2) continuation);
    }
}
