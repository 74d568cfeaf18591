package com.ixvonix.lib;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.PaintingDaoProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.norsalix.art.activity.fragment.BadgeQuestRewardFragment$initModel$1",
        f = "BadgeQuestRewardFragment.kt",
        l = new int[0],
        m = "invokeSuspend"
)
public final class DeleteBadgeCoroutine extends SuspendLambda implements ComposeFunction2 {
    public final String badgeId;

    @Override
    @javax.annotation.Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // If the resume result carries a failure, this rethrows it before any database work.
        ResultUtils.throwOnFailure(result);
        PaintingTaskHelper taskRunner = PaintingTaskHelper.instance;
        String badgeId = this.badgeId;
        BadgeDaoImpl dao = (BadgeDaoImpl) PaintingDaoProvider.instance.getDatabase().badgeDao();
        dao.database.b();
        SupportSQLiteStatement statement = dao.deleteByIdStatement.acquire();
        // SQLite bindings are 1-based, so index 1 is the statement's first placeholder.
        statement.bindString(1, badgeId);
        dao.database.c();
        try {
            statement.v();
            dao.database.r();
        } finally {
            dao.database.f();
            dao.deleteByIdStatement.release(statement);
        }
        return Unit.INSTANCE;
    }

    public DeleteBadgeCoroutine(String badgeId, Continuation2<? super DeleteBadgeCoroutine> completion) {
        super(2, (Continuation2) completion);
        this.badgeId = badgeId;
    }

    @NotNull
    @Override
    public final Continuation2<Unit> create(@Nullable Object value, @NotNull Continuation2<?> completion) {
        // Each run gets a fresh instance carrying only badgeId.
        return (Continuation2<Unit>) (Continuation2) (new DeleteBadgeCoroutine(this.badgeId, (Continuation2) completion));
    }

    @Override
    @Nullable
    public final Object invoke(@NotNull Object scope, @Nullable Object completion) {
        // Builds a new instance and runs it straight away, with Unit as the resume result.
        return ((DeleteBadgeCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
