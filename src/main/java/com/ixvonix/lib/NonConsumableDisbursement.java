/*
 * Runs on a background coroutine to save a non-consumable purchase in the local database. For each
 * SKU of the purchase it inserts one row holding the auto-renew flag, purchase state, SKU and
 * purchase token. disburseNonConsumable launches it on the IO dispatcher.
 */
package com.ixvonix.lib;

import com.norsalix.art.database.PaintingDataBase;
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

/**
 * Keeps the purchase so that each new coroutine instance can carry it.
 */
@DebugMetadata(c = "com.norsalix.art.iab.IABRepository$disburseNonConsumableEntitlement$2", f = "IABRepository.kt", l = {}, m = "invokeSuspend")
public final class NonConsumableDisbursement extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Purchase2 purchase;

    public NonConsumableDisbursement(Purchase2 purchase, Continuation<? super NonConsumableDisbursement> continuation) {
        super(2, (Continuation) continuation);
        this.purchase = purchase;
    }
    @NotNull
    @Override
    public Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each start builds a fresh instance with the same purchase and the given continuation.
        return (Continuation<Unit>) (Continuation) new NonConsumableDisbursement(purchase, (Continuation) continuation);
    }
    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((NonConsumableDisbursement) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NotNull Object result) {
        // A failure passed in is rethrown before any database work.
        ResultKt.throwOnFailure(result);
        PaintingTaskHelper helper = PaintingTaskHelper.INSTANCE;
        Purchase2 purchase = this.purchase;
        // Holding the shared helper's lock means concurrent runs of this body insert one purchase
        // at a time.
        synchronized (helper) {
            Iterator<String> iterator = purchase.skus.iterator();
            while (iterator.hasNext()) {
                String sku = iterator.next();
                IabInfoDao dao = PaintingDataBase.provider.getInstance().iabInfoDao();
                // The boolean is stored as 1 or 0.
                int autoRenewing = purchase.autoRenewing ? 1 : 0;
                IabInfo info = new IabInfo(autoRenewing, purchase.purchaseState, 16, sku, purchase.purchaseToken);
                IabInfoDaoImpl daoImpl = (IabInfoDaoImpl) dao;
                daoImpl.__db.assertNotSuspendingTransaction();
                // One transaction per SKU: a failing insert rolls back only its own row, and the
                // exception ends the loop.
                daoImpl.__db.beginTransaction();
                try {
                    daoImpl.__insertionAdapterOfIabInfo.insertAndReturnId(info);
                    daoImpl.__db.setTransactionSuccessful();
                } finally {
                    daoImpl.__db.endTransaction();
                }
            }
        }

        return Unit.INSTANCE;
    }
}
