/*
 * Deletes one badge row, matched by id, from the database, wrapped as a Kotlin suspend lambda of
 * arity two. invoke makes a fresh instance through create, carrying the same badgeId, and runs
 * that instance's invokeSuspend with Unit. invokeSuspend never suspends: it runs the whole delete
 * as blocking database work on the calling thread and then returns Unit.
 */
package com.ixvonix.lib;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.PaintingDaoProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.norsalix.art.activity.fragment.BadgeQuestRewardFragment$initModel$1",
        f = "BadgeQuestRewardFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeleteBadgeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String badgeId;

    @Override
    @javax.annotation.Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows if the lambda was resumed with a failure; the Unit passed by invoke goes
        // through unchanged.
        ResultKt.throwOnFailure(result);
        PaintingTaskHelper taskRunner = PaintingTaskHelper.INSTANCE;
        String badgeId = this.badgeId;
        BadgeInfoDaoImpl dao = (BadgeInfoDaoImpl) PaintingDaoProvider.instance.getDatabase().badgeInfoDao();
        // Room check that throws when this blocking call runs inside a suspending transaction.
        dao.database.assertNotSuspendingTransaction();
        // The DAO shares this delete statement, so the finally block releases it on every path.
        SupportSQLiteStatement statement = dao.deleteByIdStatement.acquire();
        // Index 1 is the statement's first bind placeholder.
        statement.bindString(1, badgeId);
        dao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back, as it also does when
            // executeUpdateDelete throws.
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteByIdStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    public DeleteBadgeCoroutine(String badgeId, Continuation<? super DeleteBadgeCoroutine> completion) {
        super(2, (Continuation) completion);
        this.badgeId = badgeId;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new DeleteBadgeCoroutine(this.badgeId, (Continuation) completion));
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull Object scope, @Nullable Object completion) {
        return ((DeleteBadgeCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
