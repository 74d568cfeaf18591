package com.ixvonix.lib;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.PaintingDaoProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.norsalix.art.activity.fragment.BadgeQuestRewardFragment$initModel$2",
        f = "BadgeQuestRewardFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ClearBadgeAction extends SuspendLambda implements ComposeFunction2 {
    public final String badgeId;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        PaintingTaskHelper helper = PaintingTaskHelper.instance;
        String badgeId = this.badgeId;
        Intrinsics.f(badgeId, "badgeId");
        DatabaseHolder dao = (DatabaseHolder) PaintingDaoProvider.instance.getDatabase().getBadgeQuestDao();
        // Checked before acquiring the statement. The statement is released in finally even when
        // execution fails.
        dao.database.b();
        SupportSQLiteStatement statement = dao.badgeStatement.acquire();
        // Binds the badge id to the first placeholder of the prepared statement.
        statement.O(1, badgeId);
        dao.database.c();
        try {
            // Runs inside a transaction. It is committed only by the r() call that follows.
            statement.v();
            dao.database.r();
        } finally {
            dao.database.f();
            // Ends the transaction before releasing the statement, so the statement returns to the
            // pool after the transaction is closed.
            dao.badgeStatement.release(statement);
        }
        return Unit.a;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance through create and runs it at once with Unit as
        // the result.
        return ((ClearBadgeAction) (Object) this.create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object value, @NotNull Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) (new ClearBadgeAction(this.badgeId, (Continuation2) continuation));
    }

    public ClearBadgeAction(String badgeId, Continuation2<? super ClearBadgeAction> completion) {
        super(2, (Continuation2) completion);
        this.badgeId = badgeId;
    }
}
