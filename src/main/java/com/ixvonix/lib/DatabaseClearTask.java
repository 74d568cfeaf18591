package com.ixvonix.lib;

import com.norsalix.art.database.PaintingDaoProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.activity.DeveloperActivity$initViews$11$1", f = "DeveloperActivity.kt", l = {}, m = "invokeSuspend")
public final class DatabaseClearTask extends SuspendLambda implements ComposeFunction2 {
    public DatabaseClearTask(Continuation2<? super DatabaseClearTask> continuation) {
        super(2, (Continuation2) continuation);
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new DatabaseClearTask((Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new DatabaseClearTask((Continuation2) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before any work runs.
        ResultUtils.throwOnFailure(obj);
        AdConfig.instance.dispatchForegroundChange(true);
        // Wipe the stored records while holding the shared painting lock
        synchronized (PaintingTaskHelper.instance) {
            PaintingDaoProvider.Companion.getDao1().getDao6().deleteAll();
        }
        return Unit.INSTANCE;
    }
}
