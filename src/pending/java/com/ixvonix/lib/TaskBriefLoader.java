package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One loader for several jobs picked by type: 0 and 2 fill task briefs, 1 checks a list, others
 * save a gift.
 */
public final class TaskBriefLoader implements AsyncLoader {
    public final int type;
    public final Object target;

    public TaskBriefLoader(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override
    public final void load(ThemeSource2.ResourceCallback continuation) {
        int i = type;
        boolean z = true;
        Object obj = target;
        switch (i) {
            case 0: {
                PagedList pagedList = (PagedList) obj;
                List<ExecuteState> list = PaintingTaskHelper.getAllExecuteStates();
                HashSet hashSet = new HashSet();
                ArrayList executeStateList = new ArrayList();
                // Keeps the first state per id and drops later duplicates, so a task matches at
                // most one record.
                for (Object e: (ArrayList) list) {
                    final Object obj2 = e;
                    if (hashSet.add(((ExecuteState) obj2).executeStateId)) {
                        executeStateList.add(obj2);
                    }
                }
                Iterable<ExecuteState> StateList = UnlockStateHelper.getUnlockStates();
                HashSet hashSet2 = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                for (Object e: StateList) {
                    final Object obj2 = e;
                    if (hashSet2.add(((ExecuteState) obj2).executeStateId)) {
                        arrayList2.add(obj2);
                    }
                }
                // Badge id sets are read once here, not once per task.
                HashSet lightBadgeSet = PreferenceUtils.getStringSet("prefHalloweenDailyLightBadgeIdSet");
                HashSet unlockDailyBadgeSet = PreferenceUtils.getStringSet("prefHalloweenDailyUnlockTaskIdSet");
                if (pagedList != null) {
                    for (PaintingTaskBrief t : (PagedList<PaintingTaskBrief>) pagedList) {
                        int percent = 0;
                        ExecuteStatus executeStatus = ExecuteStatus.None;
                        long updatedTime = 0L;
                        if (t.isJigsaw()) {
                            // A jigsaw task with an unlock state is treated as impossible and
                            // throws.
                            for (ExecuteState executeState : (ArrayList<ExecuteState>) arrayList2) {
                                final ExecuteState executeState2 = executeState;
                                if (Intrinsics.areEqual(executeState2.executeStateId, t.getId())) {
                                    throw new RuntimeException("Should not be here");
                                }
                            }
                        } else {
                            Iterator it = executeStateList.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                ExecuteState executeState3 = (ExecuteState) it.next();
                                if (Intrinsics.areEqual(executeState3.executeStateId, t.getId())) {
                                    executeStatus = ExecuteStatus.valueOf(executeState3.status);
                                    updatedTime = executeState3.updatedTime;
                                    // Progress is counted only for Processing tasks with a
                                    // non-empty region list.
                                    if (executeStatus == ExecuteStatus.Processing && executeState3.executedRegions
                                            .length() > 0) {
                                        List<String> split = StringsKt.split(executeState3.executedRegions, new
                                                String[] { "," }, false, 0);
                                        // Region counts above sectionCount or a zero count leave
                                        // percent at 0 to avoid bad values and division by zero.
                                        if (executeState3.sectionCount > 0 && split.size() <= executeState3.sectionCount) {
                                            // E.g. 3 regions of 400 sections gives 0, raised to 1
                                            // below so started work never shows 0%.
                                            percent = (split.size() * 100) / executeState3.sectionCount;
                                            if (percent == 0) {
                                                percent = 1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (t.isDailyBadgeTask()) {
                            t.setLightBadge(lightBadgeSet.contains(t.getId()));
                        } else {
                            t.setUnlockDailyBadge(unlockDailyBadgeSet.contains(t.getId()));
                        }
                        t.setJigsawPiecesResId(0);
                        t.setJigsawIsRotate(false);
                        t.setJigsawIsLandscape(false);
                        t.setExecuteStatus(executeStatus);
                        t.setLastUpdateTime(updatedTime);
                        t.setPercentage(percent);
                    }
                }
                // A null or empty list is reported as an error rather than delivered.
                if (pagedList != null && !pagedList.isEmpty()) {
                    z = false;
                }
                if (z) {
                    CallbackUtils.error("list is empty", continuation);
                    return;
                } else {
                    continuation.onResult(pagedList);
                    return;
                }
            }
            case 1: {
                List pagedList = (PagedList) obj;
                EventSink sink = EventRecorder.sink;
                // Here z starts true and is cleared for a null or empty list, so only a non-empty
                // list is delivered.
                if (pagedList == null || pagedList.isEmpty()) {
                    z = false;
                }
                if (!z) {
                    CallbackUtils.error("list is empty", continuation);
                    return;
                } else {
                    continuation.onResult(pagedList);
                    return;
                }
            }
            case 2: {
                PagedList pagedList2 = (PagedList) obj;
                PagedList.Config config = PagingDefaults.config;
                List<ExecuteState> list2 = PaintingTaskHelper.getAllExecuteStates();
                HashSet hashSet3 = new HashSet();
                ArrayList executeStateList2 = new ArrayList();
                for (ExecuteState executeState : list2) {
                    if (hashSet3.add(executeState.executeStateId)) {
                        executeStateList2.add(executeState);
                    }
                }
                Iterable<ExecuteState> StateList2 = UnlockStateHelper.getUnlockStates();
                HashSet hashSet4 = new HashSet();
                ArrayList arrayList4 = new ArrayList();
                for (ExecuteState executeState2 : StateList2) {
                    if (hashSet4.add(executeState2.executeStateId)) {
                        arrayList4.add(executeState2);
                    }
                }
                if (pagedList2 != null) {
                    for (PaintingTaskBrief t : (PagedList<PaintingTaskBrief>) pagedList2) {
                        int percent = 0;
                        ExecuteStatus executeStatus = ExecuteStatus.None;
                        long updatedTime = 0L;
                        if (t.isJigsaw()) {
                            for (ExecuteState executeState2 : (ArrayList<ExecuteState>) arrayList4) {
                                final ExecuteState executeState3 = executeState2;
                                if (Intrinsics.areEqual(executeState3.executeStateId, t.getId())) {
                                    throw new RuntimeException("Should not be here");
                                }
                            }
                        } else {
                            Iterator it = executeStateList2.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                ExecuteState executeState3 = (ExecuteState) it.next();
                                if (Intrinsics.areEqual(executeState3.executeStateId, t.getId())) {
                                    executeStatus = ExecuteStatus.valueOf(executeState3.status);
                                    updatedTime = executeState3.updatedTime;
                                    if (executeStatus == ExecuteStatus.Processing && executeState3.executedRegions
                                            .length() > 0) {
                                        List<String> kt = StringsKt.split(executeState3.executedRegions, new
                                                String[] { "," }, false, 0);
                                        if (executeState3.sectionCount > 0 && kt.size() <= executeState3.sectionCount) {
                                            percent = (kt.size() * 100) / executeState3.sectionCount;
                                            if (percent == 0) {
                                                percent = 1;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        t.setJigsawPiecesResId(0);
                        t.setJigsawIsRotate(false);
                        t.setJigsawIsLandscape(false);
                        // Briefs from this branch are all marked as user-made.
                        t.setUgc(true);
                        t.setExecuteStatus(executeStatus);
                        t.setLastUpdateTime(updatedTime);
                        t.setPercentage(percent);
                    }
                }
                // Unlike case 0, an empty but non-null list is still delivered.
                if (pagedList2 == null) {
                    CallbackUtils.error("list is empty", continuation);
                    return;
                } else {
                    continuation.onResult(pagedList2);
                    return;
                }
            }
            default: {
                // In the default case the target is a gift id, stored with the current time.
                String id = (String) obj;
                PaintingTaskHelper paintingTaskHelper = PaintingTaskHelper.INSTANCE;
                Intrinsics.checkNotNullParameter(id, "$id");
                Gift gift = new Gift(id, System.currentTimeMillis());
                GiftDao dao = (GiftDao) PaintingDaoProvider.Companion.getInstance().giftDao();
                // The insert runs inside a transaction; endTransaction in finally rolls back if
                // the insert throws.
                dao.__db.assertNotSuspendingTransaction();
                dao.__db.beginTransaction();
                long insertAndReturnId;
                try {
                    insertAndReturnId = dao.insertionAdapterOfGift.insertAndReturnId(gift);
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                }
                continuation.onResult(insertAndReturnId);
                return;
            }
        }
    }
}
