package com.ixvonix.lib;

import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sorts a module list by priority and fills in each picture's execute status and each module's
 * completed counts; emits one empty string between the two passes, then completes.
 */
public final class ModuleStatesSource implements ObservableOnSubscribe<String> {
    private final ModuleList moduleList;

    public ModuleStatesSource(ModuleList moduleList) {
        this.moduleList = moduleList;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        // A null list throws here, before sorting or any emission.
        Intrinsics.checkNotNullParameter(moduleList, "$moduleList");
        List<com.norsalix.art.model.Module> modulesList = moduleList.getModulesList();
        // Sorting comes first so both passes below walk the modules in priority order.
        moduleList.setModulesList(CollectionsKt.sortedWith(modulesList, new ModulePriorityComparator<>()));
        for (com.norsalix.art.model.Module module : moduleList.getModulesList()) {
            // This runs before the empty check below, so type 5 items get task type 1 even when no
            // state is stored.
            if (module.getModuleType() == 5) {
                for (PaintingTaskBrief paintingTaskBrief : module.getItems()) {
                    paintingTaskBrief.setTaskType(1);
                }
            }
        }
        List dbAllExecuteStates = PaintingTaskHelper.getAllExecuteStates();
        // Keep only the first state recorded for each id.
        HashSet seenIds = new HashSet();
        ArrayList distinctStates = new ArrayList();
        for (Object item : (ArrayList) dbAllExecuteStates) {
            if (seenIds.add(((ExecuteState) item).executeStateId)) {
                distinctStates.add(item);
            }
        }
        // Both lists are always read, whichever one the flag later selects. So a non-empty client
        // list lets the merge and the count pass run even with the flag off and no database
        // states, where no brief finds a match.
        Iterable clientStates = ClientFactory.loadExecuteStates();
        // Client states are de-duplicated the same way. The first state per id wins, so a later
        // duplicate never overrides it.
        HashSet seenClientIds = new HashSet();
        ArrayList distinctClientStates = new ArrayList();
        for (Object item : clientStates) {
            if (seenClientIds.add(((ExecuteState) item).executeStateId)) {
                distinctClientStates.add(item);
            }
        }
        // With no stored states in either list, nothing is merged and nothing is emitted; the
        // emitter only completes.
        if (!distinctStates.isEmpty() || !distinctClientStates.isEmpty()) {
            for (com.norsalix.art.model.Module module : moduleList.getModulesList()) {
                for (PaintingTaskBrief brief : module.getItems()) {
                    // Items in types 1, 10000 and 2 take no execute status; their count is reset
                    // to -1 here and set again in the second pass.
                    if (module.getModuleType() == 1 || module.getModuleType() == 10000 || module.getModuleType() == 2) {
                        brief.setCompleteCount(-1);
                    } else if (!FeatureFlags.isEnabled()) {
                        Iterator iterator = distinctStates.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            ExecuteState executeState = (ExecuteState) iterator.next();
                            if (Intrinsics.areEqual(brief.getId(), executeState.executeStateId)) {
                                brief.setExecuteStatus(ExecuteStatus.valueOf(executeState.status));
                                brief.setLastUpdateTime(executeState.updatedTime);
                                break;
                            }
                        }
                    } else {
                        Iterator iterator = distinctClientStates.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            ExecuteState executeState = (ExecuteState) iterator.next();
                            if (Intrinsics.areEqual(brief.getId(), executeState.executeStateId)) {
                                brief.setExecuteStatus(ExecuteStatus.valueOf(executeState.status));
                                brief.setLastUpdateTime(executeState.updatedTime);
                                break;
                            }
                        }
                    }
                }
            }
            // A single empty-string signal after the statuses are merged and before the counts are
            // filled. Observers reacting to it see the statuses but not yet the new counts on the
            // same objects.
            emitter.onNext("");
            for (com.norsalix.art.model.Module module : moduleList.getModulesList()) {
                for (PaintingTaskBrief brief : module.getItems()) {
                    // Only these types and type 10 get a count in this pass, and items of other
                    // types keep whatever count they had. The brief's id is looked up as a
                    // module_theme_info row id by a blocking query per item, so this source must
                    // be subscribed to off the main thread.
                    if (module.getModuleType() == 1 || module.getModuleType() == 10000 || module.getModuleType() == 2 || module.getModuleType() == 6 || module.getModuleType() == 9) {
                        PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
                        String id = brief.getId();
                        store.getClass();
                        brief.setCompleteCount(PaintingTaskManager.PaintingTaskStore.countDownloadedTasks(id));
                    } else if (module.getModuleType() == 10) {
                        String id = brief.getId();
                        Intrinsics.checkNotNullParameter(id, "id");
                        ModuleEventInfo eventInfo = PaintingDaoProvider.Companion.getInstance().getModuleEventDao().getById(id);
                        int count = 0;
                        // A missing event row leaves the count at 0.
                        if (eventInfo != null) {
                            // Event counts come from database states; with the flag on, they come
                            // from the client states that are done.
                            ArrayList<ExecuteState> doneStates;
                            if (FeatureFlags.isEnabled()) {
                                doneStates = new ArrayList<>();
                                for (Object item : distinctClientStates) {
                                    if (ExecuteStatus.valueOf(((ExecuteState) item).status) == ExecuteStatus.Done) {
                                        doneStates.add((ExecuteState) item);
                                    }
                                }
                            } else {
                                // This path queries once per type-10 item and does not
                                // de-duplicate, unlike the client path. For task ids [a, b] and
                                // done states [a, a], it gives 2 where the client path gives 1.
                                doneStates = (ArrayList<ExecuteState>) PaintingTaskHelper.getExecuteStatesByStatus(ExecuteStatus.Done);
                            }
                            // Every matching pair counts, so a task id listed twice in the event
                            // also counts twice.
                            for (ExecuteState doneState : doneStates) {
                                for (String taskId : (ArrayList<String>) eventInfo.getTaskIds()) {
                                    if (Intrinsics.areEqual(doneState.executeStateId, taskId)) {
                                        count++;
                                    }
                                }
                            }
                        }
                        brief.setCompleteCount(count);
                    }
                }
            }
        }
        // onComplete disposes the emitter even when the observer throws.
        emitter.onComplete();
    }
}
