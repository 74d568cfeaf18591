/*
 * A coroutine body that signals a foreground change with true to the ad config, then deletes every
 * record from the DAO reached through PaintingDaoProvider. It never suspends, so invokeSuspend
 * finishes all its work synchronously and returns Unit. The deletion holds the lock on the shared
 * PaintingTaskHelper instance, so it cannot overlap other code synchronized on that object.
 */
package com.ixvonix.lib;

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

@DebugMetadata(c = "com.norsalix.art.activity.DeveloperActivity$initViews$11$1", f = "DeveloperActivity.kt", l = {}, m = "invokeSuspend")
public final class DatabaseClearTask extends SuspendLambda implements Function2 {
    public DatabaseClearTask(Continuation<? super DatabaseClearTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The coroutine machinery calls create to start a run, and obj is ignored because the body
        // takes no input.
        return (Continuation<Unit>) (Continuation) new DatabaseClearTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance, so no state carries over between runs, and the scope
        // argument is ignored.
        return new DatabaseClearTask((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before any work runs.
        ResultKt.throwOnFailure(obj);
        AdConfig.instance.dispatchForegroundChange(true);
        // Wipe the stored records while holding the shared painting lock
        synchronized (PaintingTaskHelper.instance) {
            PaintingDaoProvider.Companion.getDao1().getDao6().deleteAll();
        }
        return Unit.INSTANCE;
    }
}
