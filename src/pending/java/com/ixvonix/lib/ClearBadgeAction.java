/*
 * Coroutine body that runs the badge DAO's prepared update-or-delete statement for one badge id
 * inside a database transaction. invoke() builds a fresh instance through create() and runs
 * invokeSuspend on it directly. The body has no suspension point, so it finishes in one pass and
 * returns Unit.
 */
package com.ixvonix.lib;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.PaintingDaoProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.norsalix.art.activity.fragment.BadgeQuestRewardFragment$initModel$2",
        f = "BadgeQuestRewardFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ClearBadgeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String badgeId;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, before any database work
        // starts.
        ResultKt.throwOnFailure(result);
        PaintingTaskHelper helper = PaintingTaskHelper.instance;
        String badgeId = this.badgeId;
        // A null badge id throws here, before a statement is taken from the DAO.
        Intrinsics.checkNotNullParameter(badgeId, "badgeId");
        DatabaseHolder dao = (DatabaseHolder) PaintingDaoProvider.instance.getDatabase().getBadgeQuestDao();
        // Room's guard against running this blocking call inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        // The statement belongs to the DAO and is shared: it is acquired here and handed back in
        // the finally block, even when the update throws.
        SupportSQLiteStatement statement = dao.badgeStatement.acquire();
        // SQLite parameter indexes start at 1, so this fills the statement's first placeholder.
        statement.bindString(1, badgeId);
        dao.database.beginTransaction();
        try {
            // Runs inside a transaction. It is committed only by the setTransactionSuccessful() call that follows.
            statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            // Released after endTransaction, so the statement is never returned to the DAO while
            // the transaction is still open.
            dao.badgeStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create() copies only badgeId into the new instance, which is tied to the given
        // continuation; the scope argument is not used.
        return ((ClearBadgeAction) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) (new ClearBadgeAction(this.badgeId, (Continuation) continuation));
    }

    public ClearBadgeAction(String badgeId, Continuation<? super ClearBadgeAction> completion) {
        // Arity 2 matches the two arguments that invoke() takes: scope and continuation.
        super(2, (Continuation) completion);
        this.badgeId = badgeId;
    }
}
