/*
 * Runs one of three background jobs when a task item fires and then signals that task item. The
 * type given at construction picks the job. The constructor stores the type and three untyped
 * slots whose meaning depends on it, so callers must pass objects that match the chosen branch or
 * the casts in onResult fail. Each branch ends by calling complete; a failed list request reports
 * an error first, and any exception escapes before complete is reached.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.SaveGameAchievementData;
import com.norsalix.art.model.SaveGameAdTicketData;
import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDiamondData;
import com.norsalix.art.model.SaveGameExecuteData;
import com.norsalix.art.model.SaveGameGiftData;
import com.norsalix.art.model.SaveGameHintData;
import com.norsalix.art.model.SaveGameMyWorkData;
import com.norsalix.art.model.SaveGameResourceData;
import com.norsalix.art.model.SaveGameSettingsData;
import com.norsalix.art.model.SaveGameSharedPreferenceData;
import com.norsalix.art.model.SaveGameUnlockTaskData;
import com.norsalix.art.request.CommonApi;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Each instance carries one callback; type picks the branch, and owner, payload and extra are cast
 * according to that branch and the interface method that fires. The app's own background work is
 * kept: 4 records a task unlocked from the home list, 5 applies cloud save data, and any other
 * type loads a whole task list for TaskListLoader.
 */
public final class MultiCallback2 implements ResultCallback {
    /**
     * Fixed at construction; only 4 and 5 are named cases, and every other value takes the default
     * list-loading branch.
     */
    public final int type;
    /**
     * For type 5 owner is the save data, payload a Context and extra a type string; the default
     * branch expects a String key, a ValueHolder and a String title.
     */
    public final Object owner, payload, extra;

    public MultiCallback2(int type, Object owner, Object payload, Object extra) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onResult(TaskHolder.TaskItem taskItem) {
        // Checked exceptions from the request are rethrown unchanged.
        try {
            switch (this.type) {
                case 4: {
                    PaintingTaskListFragment paintingTaskListFragment = (PaintingTaskListFragment)owner;
                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief)payload;
                    String unlockBy = (String)extra;
                    // These null checks fail fast before any work, so a missing argument never
                    // reaches unlockTask.
                    Intrinsics.checkNotNullParameter(paintingTaskListFragment, "this$0");
                    Intrinsics.checkNotNullParameter(paintingTaskBrief, "$task");
                    Intrinsics.checkNotNullParameter(unlockBy, "$unlockBy");
                    if (paintingTaskListFragment.puzzleViewModel != null) {
                        PuzzleViewModel.unlockTask(paintingTaskBrief.getId(), unlockBy);
                        taskItem.complete();
                        return;
                    }
                    // Reached only when puzzleViewModel is null; this call throws, so complete is
                    // never called on this path.
                    Intrinsics.throwUninitializedPropertyAccessException("puzzleViewModel");
                    throw null;
                }
                case 5: {
                    SaveGameBaseData saveGameBaseData = (SaveGameBaseData)owner;
                    Context context = (Context)payload;
                    String dataType = (String)extra;
                    Intrinsics.checkNotNullParameter(saveGameBaseData, "$onlineGameData");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    Intrinsics.checkNotNullParameter(dataType, "$type");
                    // Each check stands alone rather than as else-if, so an object that is an
                    // instance of several of these types applies every matching kind, in this
                    // fixed order.
                    if (saveGameBaseData instanceof SaveGameHintData) {
                        ((SaveGameHintData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameDiamondData) {
                        ((SaveGameDiamondData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameAdTicketData) {
                        ((SaveGameAdTicketData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameSettingsData) {
                        ((SaveGameSettingsData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameAchievementData) {
                        ((SaveGameAchievementData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameMyWorkData) {
                        ((SaveGameMyWorkData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameResourceData) {
                        ((SaveGameResourceData)saveGameBaseData).applyToLocal(context);
                    }
                    // Execute data is applied only for "type_execute", and that path throws when
                    // FeatureFlags reports restricted, which skips the kinds after it and
                    // complete.
                    if (Intrinsics.areEqual(dataType, "type_execute")) {
                        if (FeatureFlags.isRestricted()) {
                            throw new RuntimeException("Should not be here");
                        }
                        if (saveGameBaseData instanceof SaveGameExecuteData) {
                            ((SaveGameExecuteData)saveGameBaseData).applyToLocal(context);
                        }
                    }
                    if (saveGameBaseData instanceof SaveGameGiftData) {
                        ((SaveGameGiftData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameSharedPreferenceData) {
                        ((SaveGameSharedPreferenceData)saveGameBaseData).applyToLocal(context);
                    }
                    if (saveGameBaseData instanceof SaveGameUnlockTaskData) {
                        ((SaveGameUnlockTaskData)saveGameBaseData).applyToLocal(context);
                    }
                    taskItem.complete();
                    return;
                }
                default:
                    String taskListKey = (String)owner;
                    ValueHolder taskList = (ValueHolder)payload;
                    String title = (String)extra;
                    LinkedHashMap taskCache = TaskListLoader.taskCache;
                    Intrinsics.checkNotNullParameter(taskListKey, "$taskListKey");
                    Intrinsics.checkNotNullParameter(taskList, "$taskList");
                    Intrinsics.checkNotNullParameter(title, "$title");
                    // Requests page 1 with Integer.MAX_VALUE as the page size, so the whole list
                    // comes back in one synchronous call on this thread; an IOException from
                    // execute is rethrown through sneakyThrow.
                    Response response = CommonApi.PaintingTaskListHelper.loadPaintingTasks(RequestManager.INSTANCE.getCommonApi(), taskListKey, 1, Integer.MAX_VALUE).execute();
                    if (response.isSuccessful()) {
                        // Entries are appended to whatever list taskList already holds, and that
                        // same list object is then cached under title, not under taskListKey.
                        Object list = taskList.value;
                        Object body = response.body();
                        Intrinsics.checkNotNull(body);
                        ((List) list).addAll(((PaintingTaskBriefList) ((ResultData) body).data).getFullList());
                        TaskListLoader.taskCache.put(title, taskList.value);
                        if (Intrinsics.areEqual(taskListKey, "KmWcXonF4A")) {
                            // The capacity is the list's size when it is a Collection and 10
                            // otherwise; for 25 briefs it starts at 25, collects their ids in list
                            // order, and is then stored as a set under prefHalloweenIdSet.
                            ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable<?>) taskList.value, 10));
                            for (PaintingTaskBrief brief : (Iterable<PaintingTaskBrief>) taskList.value) {
                                ids.add(brief.getId());
                            }
                            PreferenceUtils.putStringSet("prefHalloweenIdSet", CollectionsKt.toSet(ids));
                        }
                    } else {
                        // An unsuccessful HTTP response leaves the list and the cache untouched,
                        // reports an error with an empty message, and still falls through to
                        // complete.
                        taskItem.error(new RuntimeException(""));
                    }
                    taskItem.complete();
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the compiler accepts throwing any
     * Throwable without a throws clause; the cast is erased at run time and the original object
     * propagates. The method never returns, and its return type only lets callers write throw in
     * front of it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
