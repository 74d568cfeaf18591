/*
 * ListCallback with two jobs chosen by kind, each replying through the given ResourceCallback.
 * Kind 0 takes a finished task id and its TaskFinishedWithRecommendListActivity. It reads every
 * row of the event and then the theme module tables in Room transactions, records on the activity
 * the id of the first module whose task list holds the task, and replies with a type tag and that
 * id. Any other kind takes a SimilarResource and a RecommendHelper. It builds a list of task
 * briefs from tag hits and the recommendation list, leaving out excluded or already picked tasks,
 * fills in each brief's progress from stored execute states, and replies with the updated
 * resource.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.SimilarResource;
import com.norsalix.art.model.TagResource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RecommendLoader implements ListCallback {
    /**
     * 0 selects the module lookup; any other value selects the recommendation build.
     */
    public final int kind;
    /**
     * The activity for kind 0; the SimilarResource for any other kind.
     */
    public final Object target;
    /**
     * The task id String for kind 0; the RecommendHelper for any other kind.
     */
    public final Object arg;

    public RecommendLoader(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override // com.ixvonix.lib.ListCallback
    public final void loadAndReply(ThemeSource2.ResourceCallback resourceCallback) {
        switch (this.kind) {
            case 0: {
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = (TaskFinishedWithRecommendListActivity) this.target;
                String str = (String) this.arg;
                boolean z = TaskFinishedWithRecommendListActivity.suppressPopups;
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$id");
                PaintingTaskManager.STORE.getClass();
                UtilKt utilKt = UtilKt.INSTANCE;
                ModuleEventDaoImpl eventDao = (ModuleEventDaoImpl) PaintingDaoProvider.Companion.getInstance().moduleEventDao();
                eventDao.getClass();
                // Reads every event module at once; matching the task id is done in memory rather
                // than in SQL.
                RoomSQLiteQuery eventQuery = RoomSQLiteQuery.acquire("SELECT * FROM module_event_info", 0);
                eventDao.__db.assertNotSuspendingTransaction();
                // The read runs in a transaction that is marked successful only after every row is
                // copied. The cursor and query are released before the transaction ends, and
                // endTransaction runs even if reading throws.
                eventDao.__db.beginTransaction();
                ArrayList<ModuleEvent> events;
                try {
                    Cursor cursor = DBUtil.query(eventDao.__db, eventQuery, false);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int taskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id_list");
                        int claimedRewardListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "claimed_reward_list");
                        events = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            // Null columns stay null in the ModuleEvent rather than being turned
                            // into empty strings.
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String taskIdList = cursor.isNull(taskIdListIndex) ? null : cursor.getString(taskIdListIndex);
                            String claimedRewardList = cursor.isNull(claimedRewardListIndex) ? null : cursor.getString(claimedRewardListIndex);
                            events.add(new ModuleEvent(id, taskIdList, claimedRewardList));
                        }
                        eventDao.__db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        eventQuery.release();
                    }
                } finally {
                    eventDao.__db.endTransaction();
                }
                // Find the event module that contains this task.
                String eventId = null;
                // The label lets the first match end both loops. Events are scanned in query
                // order, so if a task id appears in several modules, the first row returned wins.
                eventSearch:
                for (ModuleEvent event : events) {
                    Iterator taskIds = event.getTaskIds().iterator();
                    while (taskIds.hasNext()) {
                        if (Intrinsics.areEqual((String) taskIds.next(), str)) {
                            eventId = event.id;
                            break eventSearch;
                        }
                    }
                }
                // moduleId is written even when no event matched, which clears any earlier value
                // before the theme lookup.
                taskFinishedWithRecommendListActivity.moduleId = eventId;
                if (eventId != null) {
                    // "0" tags the reply as an event module, and the theme table is not read.
                    resourceCallback.onResult(new String[]{"0", eventId});
                    return;
                }
                // No event module; fall back to the theme modules.
                UtilKt utilKt2 = UtilKt.INSTANCE;
                // Same read pattern for the theme table, which has no claimed reward column.
                ModuleThemeDaoImpl themeDao = (ModuleThemeDaoImpl) PaintingDaoProvider.Companion.getInstance().moduleThemeDao();
                themeDao.getClass();
                RoomSQLiteQuery themeQuery = RoomSQLiteQuery.acquire("SELECT * FROM module_theme_info", 0);
                themeDao.__db.assertNotSuspendingTransaction();
                themeDao.__db.beginTransaction();
                ArrayList<ModuleTheme> themes;
                try {
                    Cursor cursor = DBUtil.query(themeDao.__db, themeQuery, false);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int taskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id_list");
                        themes = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                            String taskIdList = cursor.isNull(taskIdListIndex) ? null : cursor.getString(taskIdListIndex);
                            themes.add(new ModuleTheme(id, taskIdList));
                        }
                        themeDao.__db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                        themeQuery.release();
                    }
                } finally {
                    themeDao.__db.endTransaction();
                }
                String themeId = null;
                themeSearch:
                for (ModuleTheme theme : themes) {
                    Iterator taskIds = theme.getTaskIds().iterator();
                    while (taskIds.hasNext()) {
                        // Uses String.equals on the listed id, whereas the event search used
                        // Intrinsics.areEqual, which also accepts a null on the left.
                        if (((String) taskIds.next()).equals(str)) {
                            themeId = theme.id;
                            break themeSearch;
                        }
                    }
                }
                taskFinishedWithRecommendListActivity.moduleId = themeId;
                // When neither table contains the task, onResult is not called at all and moduleId
                // stays null.
                if (themeId != null) {
                    // "1" tags the reply as a theme module.
                    resourceCallback.onResult(new String[]{"1", themeId});
                }
                return;
            }
            default: {
                SimilarResource similarResource = (SimilarResource) this.target;
                RecommendHelper recommendHelper = (RecommendHelper) this.arg;
                int i = RecommendHelper.COUNT;
                Intrinsics.checkNotNullParameter(similarResource, "$list");
                Intrinsics.checkNotNullParameter(recommendHelper, "this$0");
                // An empty resource is reported as a failure through StringBuilders.fail, and no
                // result follows.
                if (similarResource.isEmpty()) {
                    StringBuilders.fail("list is empty", resourceCallback);
                    return;
                }
                // Collects the chosen briefs; it later replaces the resource's list.
                ArrayList<PaintingTaskBrief> arrayList = new ArrayList<>();
                // Strategies 0 and 1 exclude tasks whose execute state is Done or Processing.
                // Strategy 2 also excludes the ids from UtilKt.getCollectedIds(1). Any other
                // strategy excludes nothing.
                int i2 = recommendHelper.strategy;
                List excludedIds;
                if (i2 == 0 || i2 == 1) {
                    UtilKt utilKt = UtilKt.INSTANCE;
                    List states = UtilKt.getAll();
                    ArrayList startedStates = new ArrayList();
                    for (Object obj : states) {
                        ExecuteState executeState = (ExecuteState) obj;
                        if (Intrinsics.areEqual(executeState.status, "Done") || Intrinsics.areEqual(executeState.status, "Processing")) {
                            startedStates.add(obj);
                        }
                    }
                    ArrayList startedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(startedStates, 10));
                    excludedIds = startedIds;
                    for (Object obj : startedStates) {
                        startedIds.add(((ExecuteState) obj).executeStateId);
                    }
                } else if (i2 != 2) {
                    excludedIds = EmptyList.INSTANCE;
                } else {
                    ArrayList ids = new ArrayList();
                    excludedIds = ids;
                    UtilKt utilKt = UtilKt.INSTANCE;
                    List states = UtilKt.getAll();
                    ArrayList startedStates = new ArrayList();
                    for (Object obj : states) {
                        ExecuteState executeState = (ExecuteState) obj;
                        if (Intrinsics.areEqual(executeState.status, "Done") || Intrinsics.areEqual(executeState.status, "Processing")) {
                            startedStates.add(obj);
                        }
                    }
                    ArrayList startedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(startedStates, 10));
                    for (Object obj : startedStates) {
                        startedIds.add(((ExecuteState) obj).executeStateId);
                    }
                    ids.addAll(startedIds);
                    UtilKt utilKt2 = UtilKt.INSTANCE;
                    ids.addAll(UtilKt.getCollectedIds(1));
                }
                // RecommendHelper.pick gets a count of 5 both for the hit tags and for each tag's
                // shuffled candidates.
                Iterator it = RecommendHelper.pick(5, similarResource.getHitList()).iterator();
                while (it.hasNext()) {
                    Iterable data = ((TagResource) it.next()).getData();
                    ArrayList candidates = new ArrayList();
                    for (Object obj : data) {
                        PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) obj;
                        if (!excludedIds.contains(paintingTaskBrief.getId())) {
                            // The picked-id list is rebuilt for every candidate from briefs added
                            // by earlier tags. Duplicates across tags are therefore dropped, but
                            // candidates within one tag are only checked against picks made before
                            // that tag.
                            ArrayList pickedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                            for (PaintingTaskBrief picked : arrayList) {
                                pickedIds.add(picked.getId());
                            }
                            if (!pickedIds.contains(paintingTaskBrief.getId())) {
                                candidates.add(obj);
                            }
                        }
                    }
                    // Shuffling before picking lets the chosen briefs vary between calls.
                    arrayList.addAll(RecommendHelper.pick(5, CollectionsKt.shuffled(candidates)));
                }
                Iterable recList = similarResource.getRecList();
                ArrayList recCandidates = new ArrayList();
                for (Object obj : recList) {
                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) obj;
                    if (!excludedIds.contains(paintingTaskBrief.getId())) {
                        ArrayList pickedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        for (PaintingTaskBrief picked : arrayList) {
                            pickedIds.add(picked.getId());
                        }
                        if (!pickedIds.contains(paintingTaskBrief.getId())) {
                            recCandidates.add(obj);
                        }
                    }
                }
                // The recommendation list fills the remaining room; for example, 12 briefs from
                // tags leave a count of 38 for pick.
                arrayList.addAll(RecommendHelper.pick(50 - arrayList.size(), recCandidates));
                UtilKt utilKt = UtilKt.INSTANCE;
                // Execute states are deduplicated by id, keeping the first occurrence, so the
                // lookup below matches the first stored state for a task.
                List allStates = UtilKt.getAll();
                HashSet seenIds = new HashSet();
                ArrayList all = new ArrayList();
                for (Object obj : allStates) {
                    if (seenIds.add(((ExecuteState) obj).executeStateId)) {
                        all.add(obj);
                    }
                }
                // States from ExecuteStateStore are deduplicated the same way and are only checked
                // for jigsaw briefs.
                Iterable storedStates = ExecuteStateStore.getAll();
                HashSet seenStoredIds = new HashSet();
                ArrayList all2 = new ArrayList();
                for (Object obj : storedStates) {
                    if (seenStoredIds.add(((ExecuteState) obj).executeStateId)) {
                        all2.add(obj);
                    }
                }
                for (PaintingTaskBrief paintingTaskBrief : arrayList) {
                    // Defaults for a brief with no matching state: status None, progress 0 and
                    // update time 0.
                    ExecuteStatus executeStatus = ExecuteStatus.None;
                    int i3 = 0;
                    long j = 0;
                    if (!paintingTaskBrief.isJigsaw()) {
                        ExecuteState executeState = null;
                        for (Object obj : all) {
                            if (Intrinsics.areEqual(((ExecuteState) obj).executeStateId, paintingTaskBrief.getId())) {
                                executeState = (ExecuteState) obj;
                                break;
                            }
                        }
                        if (executeState != null) {
                            // valueOf throws IllegalArgumentException when the stored status
                            // string matches no ExecuteStatus constant.
                            executeStatus = ExecuteStatus.valueOf(executeState.status);
                            j = executeState.updatedTime;
                            // Progress is only derived for Processing states with recorded
                            // regions. It is the comma-separated region count over sectionCount as
                            // a whole percentage, raised to 1 so that started work does not show
                            // 0. Example: 3 regions of 400 sections gives 300 / 400 = 0, shown as
                            // 1; 120 of 400 gives 30.
                            if (executeStatus == ExecuteStatus.Processing && executeState.executedRegions.length() > 0) {
                                List m0 = StringsKt.split(executeState.executedRegions, new String[]{","}, false, 0);
                                int i4 = executeState.sectionCount;
                                // A region count above sectionCount, or a sectionCount of zero or
                                // less, leaves progress at 0.
                                if (i4 > 0 && m0.size() <= i4) {
                                    i3 = m0.size() * 100 / i4;
                                    if (i3 == 0) {
                                        i3 = 1;
                                    }
                                }
                            }
                        }
                    } else {
                        // A jigsaw brief whose id appears among the stored states aborts the whole
                        // load with a RuntimeException.
                        for (Object obj : all2) {
                            if (Intrinsics.areEqual(((ExecuteState) obj).executeStateId, paintingTaskBrief.getId())) {
                                throw new RuntimeException("Should not be here");
                            }
                        }
                    }
                    // Every brief has its jigsaw fields reset and its status, time and percentage
                    // written; jigsaw briefs that get this far keep the None, 0, 0 defaults.
                    paintingTaskBrief.setJigsawPiecesResId(0);
                    paintingTaskBrief.setJigsawIsRotate(false);
                    paintingTaskBrief.setJigsawIsLandscape(false);
                    paintingTaskBrief.setExecuteStatus(executeStatus);
                    paintingTaskBrief.setLastUpdateTime(j);
                    paintingTaskBrief.setPercentage(i3);
                }
                // The resource's list is replaced in place, and the same object is passed back.
                similarResource.setList(arrayList);
                resourceCallback.onResult(similarResource);
                return;
            }
        }
    }
}
