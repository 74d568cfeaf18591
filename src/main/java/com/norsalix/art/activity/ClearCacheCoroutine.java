/*
 * Clears cached painting files in the background. It first collects the ids of finished painting
 * tasks, then walks the task folders under $rootDir. In finished tasks it queues the rendered
 * preview and executed images; in every task it queues content.zip. It then queues the app cache
 * directory and deletes each queued entry. The freed size, divided by 1024, is added to the shared
 * $counter, and ShowCacheSizeToastCoroutine then reads that total on the main dispatcher to show a
 * toast. The activity, root folder and counter are captured at construction, and create copies
 * them into each new instance.
 */
package com.norsalix.art.activity;

import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.CounterValue;
import com.ixvonix.lib.FeatureFlags;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import com.ixvonix.lib.PaintingTaskHelper;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;

@DebugMetadata(c = "com.norsalix.art.activity.SettingsActivity$clearCache$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared accumulator. Each deleted entry adds its freed size divided by 1024, and
    // ShowCacheSizeToastCoroutine reads the total.
    public final /* synthetic */ CounterValue $counter;
    public final /* synthetic */ File $rootDir;
    public final /* synthetic */ SettingsActivity this$0;

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object scope, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearCacheCoroutine(this.$rootDir, this.this$0, this.$counter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Entry point used by the coroutine machinery: it builds a fresh instance through create
        // and runs the body with Unit as the resume value.
        return ((ClearCacheCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        List list;
        // Rethrows if the value passed in is a failure result. The body has no suspension points,
        // so this guards only the single resume.
        ResultKt.throwOnFailure(obj);
        // There are two sources of finished ids. With the database flag, the helper filters by
        // ExecuteStatus.Done. Otherwise, with the client flag, all states are fetched and filtered
        // here on the status string "Done". With neither flag the list is empty, so no folder
        // counts as finished and only content.zip files and the cache directory are removed.
        if (FeatureFlags.isDatabaseEnabled()) {
            ArrayList<ExecuteState> executeStatesByStatus = PaintingTaskHelper.getExecuteStatesByStatus(ExecuteStatus.Done);
            // collectionSizeOrDefault presizes the list to the source's size, or to 10 when the
            // source is not a Collection.
            ArrayList doneIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(executeStatesByStatus, 10));
            for (ExecuteState executeState : executeStatesByStatus) {
                doneIds.add(executeState.executeStateId);
            }
            list = doneIds;
        } else if (FeatureFlags.isClientEnabled()) {
            Iterable<Object> executeStates = PaintingTaskHelper.getAllExecuteStates();
            ArrayList doneItems = new ArrayList();
            for (Object item : executeStates) {
                if (Intrinsics.areEqual(((ExecuteState) item).status, "Done")) {
                    doneItems.add(item);
                }
            }
            List<ExecuteState> doneStates = doneItems;
            ArrayList clientDoneIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(doneStates, 10));
            for (ExecuteState doneState : doneStates) {
                clientDoneIds.add(doneState.executeStateId);
            }
            list = clientDoneIds;
        } else {
            list = EmptyList.INSTANCE;
        }
        ArrayList<File> filesToDelete = new ArrayList<>();
        SettingsActivity settingsActivity = this.this$0;
        // listFiles returns null when $rootDir is missing or not a directory; then no task folders
        // are scanned, but the cache directory is still cleared.
        File[] listFiles = this.$rootDir.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                // For a folder, isDone ends up true exactly when the folder name is one of the
                // finished ids. Plain files directly under $rootDir are never queued.
                boolean isDone = true;
                if (file.isDirectory()) {
                    if (list.contains(file.getName()) != isDone) {
                        isDone = false;
                    }
                    File[] taskFiles = file.listFiles();
                    if (taskFiles != null) {
                        for (File taskFile : taskFiles) {
                            // Rendered images are queued only for finished tasks, so tasks still
                            // in progress keep their preview and executed files.
                            if (isDone && (Intrinsics.areEqual(taskFile.getName(), "preview") || Intrinsics.areEqual(taskFile.getName(), "previewWithThumbnail") || Intrinsics.areEqual(taskFile.getName(), "previewTmp") || Intrinsics.areEqual(taskFile.getName(), "executed") || Intrinsics.areEqual(taskFile.getName(), "executed565") || Intrinsics.areEqual(taskFile.getName(), "executedTmp"))) {
                                filesToDelete.add(taskFile);
                            }
                            // content.zip is queued in every task folder, finished or not.
                            if (Intrinsics.areEqual(taskFile.getName(), "content.zip")) {
                                filesToDelete.add(taskFile);
                            }
                        }
                    }
                }
            }
        }
        File cacheDir = settingsActivity.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "cacheDir");
        // The cache directory itself is queued last, after every task file found in the scan.
        filesToDelete.add(cacheDir);
        for (File entry : filesToDelete) {
            // exists() skips entries that are already gone. For example, if deleteRecursive
            // returns 5000 for an entry, integer division adds 4 to the counter, and any result
            // under 1024 adds 0.
            if (entry.exists()) {
                CounterValue counterValue = this.$counter;
                counterValue.value += (int) (SettingsActivity.deleteRecursive(entry) / 1024);
            }
        }
        // The toast is launched on the main dispatcher in a new scope with its own root Job, after
        // all deletions have finished. It is therefore not a child of this coroutine.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null)), MainDispatcherLoader.dispatcher, CoroutineStart.DEFAULT, new ShowCacheSizeToastCoroutine(this.this$0, this.$counter, null));
        return Unit.INSTANCE;
    }

    public ClearCacheCoroutine(File file, SettingsActivity settingsActivity, CounterValue counterValue, Continuation continuation2) {
        super(2, continuation2);
        this.$rootDir = file;
        this.this$0 = settingsActivity;
        this.$counter = counterValue;
    }
}
