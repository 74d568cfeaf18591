/*
 * Runs the jigsaw branch of gotoDetail as a coroutine. It looks up the task's brief, first in the
 * task store and then through the helper, and ends without effect if neither has one. A brief
 * whose status isn't Processing goes to JigsawLauncher.launch. A Processing brief makes
 * JigsawLauncher.start open the jigsaw screen for the activity, with the task id and the "module"
 * source. gotoDetail builds it with a null continuation and launches it on the IO dispatcher.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.JigsawLauncher;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.ModuleEventColorNextActivity$gotoDetail$1", f = "ModuleEventColorNextActivity.kt", l = {}, m = "invokeSuspend")
public final class ModuleEventColorNextActivity$GotoDetailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String taskId;
    public final ModuleEventColorNextActivity activity;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance bound to the given completion and runs its body at once, with
        // Unit as the resumed result.
        return ((ModuleEventColorNextActivity$GotoDetailCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows if the result carries a failure; the Unit passed by invoke goes through
        // unchanged.
        ResultKt.throwOnFailure(result);
        PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
        String taskId = this.taskId;
        store.getClass();
        // The helper is asked only when the store has no brief for this id.
        PaintingTaskBrief paintingTaskBriefT = PaintingTaskManager.PaintingTaskStore.findTaskBrief(taskId);
        if (paintingTaskBriefT == null) {
            paintingTaskBriefT = PaintingTaskHelper.getPaintingTaskBrief(this.taskId);
            if (paintingTaskBriefT == null) {
                return Unit.INSTANCE;
            }
        }
        // Only the Processing status takes the start path below; every other status goes to
        // launch.
        if (paintingTaskBriefT.getExecuteStatus() != ExecuteStatus.Processing) {
            ModuleEventColorNextActivity activity = this.activity;
            Intrinsics.checkNotNullExpressionValue(activity.getSupportFragmentManager(), "supportFragmentManager");
            JigsawLauncher.launch(paintingTaskBriefT);
            // Nothing after launch runs; the coroutine ends on this branch.
            return Unit.INSTANCE;
        }
        paintingTaskBriefT.getJigsawIsLandscape();
        JigsawLauncher.start(this.activity, this.taskId, "module");
        return Unit.INSTANCE;
    }

    public ModuleEventColorNextActivity$GotoDetailCoroutine(String taskId, ModuleEventColorNextActivity activity, Continuation<? super ModuleEventColorNextActivity$GotoDetailCoroutine> continuation) {
        // The arity 2 matches Function2's two arguments, the scope and the completion.
        super(2, (Continuation) continuation);
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> continuation) {
        // Copies taskId and activity into a new instance, so each start of the coroutine gets its
        // own state.
        return (Continuation<Unit>) (Continuation) new ModuleEventColorNextActivity$GotoDetailCoroutine(this.taskId, this.activity, (Continuation) continuation);
    }
}
