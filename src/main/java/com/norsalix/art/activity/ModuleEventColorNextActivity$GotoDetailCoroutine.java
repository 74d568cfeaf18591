package com.norsalix.art.activity;

import com.ixvonix.lib.ComposeFunction2;
import com.ixvonix.lib.Continuation2;
import com.ixvonix.lib.CoroutineScope;
import com.ixvonix.lib.CoroutineState;
import com.ixvonix.lib.DebugMetadata;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.ResultUtils;
import com.ixvonix.lib.SuspendLambda;
import com.ixvonix.lib.TaskLauncher;
import com.ixvonix.lib.Unit;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body for gotoDetail in jigsaw mode; gotoDetail launches it on the IO dispatcher.
 */
@DebugMetadata(c = "com.norsalix.art.activity.ModuleEventColorNextActivity$gotoDetail$1", f = "ModuleEventColorNextActivity.kt", l = {}, m = "invokeSuspend")
public final class ModuleEventColorNextActivity$GotoDetailCoroutine extends SuspendLambda implements ComposeFunction2 {

    public final String taskId;
    public final ModuleEventColorNextActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ModuleEventColorNextActivity$GotoDetailCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.UnitMarker);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure, before any work is done.
        ResultUtils.throwOnFailure(obj);
        PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
        String taskId = this.taskId;
        store.getClass();
        // Looks in the in-memory store first, then falls back to the helper; if both return null
        // the coroutine ends and nothing is opened.
        PaintingTaskBrief paintingTaskBriefT = PaintingTaskManager.PaintingTaskStore.getTaskBrief(taskId);
        if (paintingTaskBriefT == null) {
            paintingTaskBriefT = PaintingTaskHelper.getPaintingTaskBrief(this.taskId);
            if (paintingTaskBriefT == null) {
                return Unit.UnitMarker;
            }
        }
        // A task that is not Processing opens a dialog; a Processing one starts the jigsaw task
        // directly.
        if (paintingTaskBriefT.getExecuteStatus() != ExecuteStatus.Processing) {
            ModuleEventColorNextActivity activity = this.activity;
            Intrinsics.checkNotNullExpressionValue(activity.getSupportFragmentManager(), "supportFragmentManager");
            TaskLauncher.showTaskDialog(paintingTaskBriefT);
            // Nothing after showTaskDialog runs; the throw ends the coroutine on this branch.
            throw null;
        }
        ModuleEventColorNextActivity activity2 = this.activity;
        String taskId2 = this.taskId;
        // The orientation getter is called, but its result is not used.
        paintingTaskBriefT.getJigsawIsLandscape();
        TaskLauncher.startJigsawTask(activity2, taskId2, "module");
        throw null;
    }

    public ModuleEventColorNextActivity$GotoDetailCoroutine(String str, ModuleEventColorNextActivity moduleEventColorNextActivity, Continuation2<? super ModuleEventColorNextActivity$GotoDetailCoroutine> bVar) {
        super(2, (Continuation2) bVar);
        this.taskId = str;
        this.activity = moduleEventColorNextActivity;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> bVar) {
        // Each start creates a fresh instance that carries the same task id and activity.
        return (Continuation2<Unit>) (Continuation2) new ModuleEventColorNextActivity$GotoDetailCoroutine(this.taskId, this.activity, (Continuation2) bVar);
    }
}
