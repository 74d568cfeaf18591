/*
 * A suspending lambda with no suspension points that, when run, calls
 * PaintingTaskHelper.checkBadgeQuest with the stored task data and badge id. invoke builds a fresh
 * instance through create and then runs its invokeSuspend with Unit, so each invocation starts
 * from a new copy holding the same two fields. invokeSuspend first rethrows any failure carried in
 * its result argument and only then does the check, returning Unit.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.PaintingTaskActivity$checkBadgeQuest$1$1", f = "PaintingTaskActivity.kt", l = {}, m = "invokeSuspend")
public final class CheckBadgeQuestCoroutine extends SuspendLambda implements Function2 {
    public final BadgeQuestTaskData activity;
    public final String badgeId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The coroutine scope argument is not kept, because create ignores obj and copies only the
        // two fields and the continuation.
        return ((CheckBadgeQuestCoroutine) (Object) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure, it is thrown here and the badge check is not
        // run.
        ResultKt.throwOnFailure(result);
        PaintingTaskHelper.checkBadgeQuest(this.activity, this.badgeId);
        return Unit.INSTANCE;
    }

    public CheckBadgeQuestCoroutine(BadgeQuestTaskData activity, String badgeId, Continuation<? super CheckBadgeQuestCoroutine> continuation) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.badgeId = badgeId;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckBadgeQuestCoroutine(this.activity, this.badgeId, (Continuation) continuation);
    }
}
