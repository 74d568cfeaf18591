/*
 * Applies a loaded list of task briefs to the discover screen. Any task in either adapter whose id
 * appears in the list is marked Done, and its row is refreshed. The updated list is then saved
 * through ExhibitionTaskDailyRecord. The exhibition adapter is handled first, then the flop count
 * is updated, then the lucky flop adapter. If the resource has no data or no display list, nothing
 * changes and Unit is still returned.
 */
package com.ixvonix.lib;

import androidx.lifecycle.ViewModelKt;

import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ItemExhibitionInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class TaskListUpdater extends Lambda implements Function1 {

    public final DiscoverFragment fragment;

    public TaskListUpdater(DiscoverFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object resourceValue) {
        Resource resource = (Resource) resourceValue;
        // A null data field means the load produced no list, so the whole update is skipped.
        PaintingTaskBriefList briefList = (PaintingTaskBriefList) resource.data;
        if (briefList != null) {
            List<PaintingTaskBrief> displayList = briefList.getDisplayList();
            if (displayList != null) {
                DiscoverFragment discoverFragment = fragment;
                int position = 0;
                for (final Object paintingTaskBrief : discoverFragment.getExhibitionAdapter().items) {
                    // The position can only be negative after an int overflow. throwIndexOverflow
                    // throws, so the following throw is never reached.
                    if (position < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ItemExhibitionInfo info = (ItemExhibitionInfo) paintingTaskBrief;
                    Iterator it = displayList.iterator();
                    // Linear search for the first brief with the same id. matchIndex ends at that
                    // brief's index, or at -1 if there is none. For example, with display ids [a,
                    // b], task id b gives 1 and task id c gives -1.
                    int matchIndex = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            matchIndex = -1;
                            break;
                        }
                        String taskInfoId = info.getTaskInfo().getId();
                        if (Intrinsics.areEqual(((PaintingTaskBrief) it.next()).getId(), taskInfoId)) {
                            break;
                        }
                        matchIndex++;
                    }
                    if (matchIndex >= 0) {
                        // Unmatched items keep their status; matching only ever moves a task to
                        // Done.
                        info.getTaskInfo().setExecuteStatus(ExecuteStatus.Done);
                        // The position is the item's index in the adapter, so only that row is
                        // redrawn.
                        discoverFragment.getExhibitionAdapter().notifyItemChanged(position);
                        final DiscoverViewModel discoverViewModel = discoverFragment.getDiscoverViewModel();
                        Iterable<ItemExhibitionInfo> iterable = discoverFragment.getExhibitionAdapter().items;
                        // The list is presized to the adapter's size, or to 10 when that size is
                        // unknown.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (ItemExhibitionInfo itemExhibitionInfo : iterable) {
                            arrayList.add(itemExhibitionInfo.getTaskInfo());
                        }
                        List<PaintingTaskBrief> taskInfos = arrayList;
                        // Calling getClass throws NullPointerException if the fragment has no view
                        // model, before anything is saved.
                        discoverViewModel.getClass();
                        // One save runs per matched item, each with the full list, so n matches
                        // make n saves.
                        ExhibitionTaskDailyRecord.INSTANCE.setExhibitionListRequest(taskInfos);
                    }
                    // The position advances for every item, matched or not, so it stays in step
                    // with the adapter index.
                    position++;
                }
                // The flop count is updated between the two loops, after exhibition statuses
                // change and before lucky flop statuses change.
                DiscoverFragment.updateFlopCount(fragment);
                int index = 0;
                for (final Object paintingTaskBrief : fragment.getLuckyFlopAdapter().items) {
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    PaintingTaskBrief brief = (PaintingTaskBrief) paintingTaskBrief;
                    // This is the same search as above, but it compares each display id with the
                    // brief's own id.
                    Iterator displayIterator = displayList.iterator();
                    int matchIndex = 0;
                    while (true) {
                        if (!displayIterator.hasNext()) {
                            matchIndex = -1;
                            break;
                        }
                        String taskInfoId = ((PaintingTaskBrief) displayIterator.next()).getId();
                        if (Intrinsics.areEqual(taskInfoId, brief.getId())) {
                            break;
                        }
                        matchIndex++;
                    }
                    if (matchIndex >= 0) {
                        brief.setExecuteStatus(ExecuteStatus.Done);
                        fragment.getLuckyFlopAdapter().notifyItemChanged(index);
                        final DiscoverViewModel discoverViewModel = fragment.getDiscoverViewModel();
                        // This passes the adapter's own items list rather than building a new list
                        // of task infos.
                        List<PaintingTaskBrief> taskInfos = fragment.getLuckyFlopAdapter().items;
                        discoverViewModel.getClass();
                        ExhibitionTaskDailyRecord.INSTANCE.setLuckyFlopListRequest(taskInfos);
                    }
                    index++;
                }
            }
        }
        return Unit.INSTANCE;
    }

}
