/*
 * Supplies one value to an RxJava Single subscriber, choosing the work by the type stored with the
 * target object. One branch passes a non-empty PagedList through, or else fails the Single. The
 * other inserts a Gift for an id inside a database transaction and emits the new row id.
 */
package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.Gift;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One loader for two jobs picked by type: 1 checks a list, others save a gift.
 */
public final class TaskBriefLoader implements SingleOnSubscribe {
    public final int type;
    public final Object target;

    /**
     * The object must match the type: a PagedList for 1 and a String id otherwise, or the cast in
     * subscribe throws ClassCastException.
     */
    public TaskBriefLoader(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override
    public final void subscribe(SingleEmitter continuation) {
        int i = type;
        boolean z = true;
        Object obj = target;
        switch (i) {
            case 1: {
                List pagedList = (PagedList) obj;
                // A null list and an empty list both end in the same "list is empty" error, so
                // subscribers cannot tell them apart.
                if (pagedList == null || pagedList.isEmpty()) {
                    z = false;
                }
                if (!z) {
                    continuation.onError(new Throwable("list is empty"));
                    return;
                } else {
                    continuation.onSuccess(pagedList);
                    return;
                }
            }
            default: {
                String id = (String) obj;
                PaintingTaskHelper paintingTaskHelper = PaintingTaskHelper.INSTANCE;
                Intrinsics.checkNotNullParameter(id, "$id");
                // The gift is stamped with the current wall-clock time in milliseconds.
                Gift gift = new Gift(id, System.currentTimeMillis());
                GiftDao dao = PaintingDaoProvider.Companion.getInstance().getGiftDao();
                // The insert runs between beginTransaction and endTransaction. Because
                // endTransaction sits in finally, the transaction is ended even if the insert
                // throws, and it is only marked successful when the insert returned.
                dao.__db.assertNotSuspendingTransaction();
                dao.__db.beginTransaction();
                long insertAndReturnId;
                try {
                    insertAndReturnId = dao.__insertionAdapterOfGift.insertAndReturnId(gift);
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                }
                // onSuccess is reached only after the transaction has ended; an insert failure
                // propagates out of subscribe instead.
                continuation.onSuccess(insertAndReturnId);
                return;
            }
        }
    }
}
