package com.ixvonix.lib;

import com.norsalix.art.database.PainterDatabase;
import com.norsalix.art.database.entity.IabInfo;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.iab.IABRepository$disburseNonConsumableEntitlement$2", f = "IABRepository.kt", l = {}, m = "invokeSuspend")
public final class NonConsumableDisbursement extends SuspendLambda implements Function2 {
    public final Purchase2 purchase;

    public NonConsumableDisbursement(Purchase2 purchase, Continuation<? super NonConsumableDisbursement> continuation) {
        super(2, (Continuation) continuation);
        this.purchase = purchase;
    }
    @NotNull
    @Override
    public Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each invocation builds a fresh copy that holds the same purchase, so the captured state
        // is never shared between runs.
        return (Continuation<Unit>) (Continuation) new NonConsumableDisbursement(purchase, (Continuation) continuation);
    }
    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((NonConsumableDisbursement) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        PaintingTaskHelper helper = PaintingTaskHelper.instance;
        Purchase2 purchase = this.purchase;
        // Writes are made while holding the PaintingTaskHelper instance lock, so they are
        // serialized with other code that locks on it.
        synchronized (helper) {
            Iterator<String> iterator = purchase.skus.iterator();
            while (iterator.hasNext()) {
                String sku = iterator.next();
                PaintingDao6 dao = PainterDatabase.Companion.getInstance().getDao6();
                int autoRenewing = purchase.autoRenewing ? 1 : 0;
                // One row is stored for each SKU in the purchase, and all rows share the same
                // token, state and auto-renew flag.
                IabInfo info = new IabInfo(autoRenewing, purchase.purchaseState, 16, sku, purchase.purchaseToken);
                PaintingDao6Impl daoImpl = (PaintingDao6Impl) dao;
                daoImpl.database.assertNotSuspendingTransaction();
                // Each insert runs in its own transaction, so an exception keeps the rows already
                // written for earlier SKUs and stops at the failing one.
                daoImpl.database.beginTransaction();
                try {
                    daoImpl.insertionAdapterOfIabInfo.insertAndReturnId(info);
                    daoImpl.database.setTransactionSuccessful();
                } finally {
                    daoImpl.database.endTransaction();
                }
            }
        }

        return Unit.INSTANCE;
    }
}
