/*
 * Refreshes each task in a puzzle event's resource list from PaintingTaskHelper's stored execute
 * states, setting status, last update time, completion percentage and preview images, and
 * gathering the ids of finished tasks. The event info is then initialized, told which tasks
 * finished, and cached in PuzzleEventInfo.puzzleInfoMap under its id. Task ids in the event's
 * saved id list that no longer appear in the resource list are checked the same way. A saved task
 * that has started or is done overwrites the resource entry at its index in the saved list.
 * Finally the event is posted as a successful Resource on the task's LiveData, and the given scope
 * is cancelled.
 */
package com.ixvonix.lib

import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PuzzleEventInfo
import com.norsalix.art.model.PuzzleEventResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun organizeEventList(
    puzzleEventResponse: PuzzleEventResponse,
    task: PuzzleEventTask,
    coroutineScope: CoroutineScope
) {
    val finishedTaskIdList = arrayListOf<String>()
    // distinctBy keeps the first execute state for each executeStateId, so the find calls below
    // always match that first entry when ids repeat.
    val executeAllList = PaintingTaskHelper.allExecuteStates.distinctBy { it.executeStateId }
    val puzzleEventInfo = puzzleEventResponse.puzzleEventInfo
    val puzzleEventId = puzzleEventInfo?.id
    val resList = puzzleEventInfo?.resList
    if (!resList.isNullOrEmpty()) {
        for (paintingTask in resList) {
            val executeState = executeAllList.find { it.executeStateId == paintingTask.id }
            // valueOf throws IllegalArgumentException if the stored status string names no
            // ExecuteStatus constant; a task with no stored state counts as None.
            val executeStatus = if (executeState != null) ExecuteStatus.valueOf(executeState.status) else ExecuteStatus.None
            val lastUpdateTime = executeState?.updatedTime ?: 0L
            // Share of executed regions; a started task shows at least 1 percent
            var percentage = 0
            if (executeState != null && executeStatus == ExecuteStatus.Processing && executeState.executedRegions.isNotEmpty()) {
                // executedRegions is a comma-separated id list, so the number of parts is the
                // number of regions done; the isNotEmpty check above keeps an empty string from
                // counting as one region.
                val executedRegionIds = executeState.executedRegions.split(",")
                if (executeState.sectionCount > 0 && executedRegionIds.size <= executeState.sectionCount) {
                    // Integer division: 50 of 200 sections gives 25, while 3 of 400 gives 0, which
                    // the next line raises to 1.
                    percentage = executedRegionIds.size * 100 / executeState.sectionCount
                    if (percentage == 0) percentage = 1
                }
            }
            paintingTask.executeStatus = executeStatus
            paintingTask.lastUpdateTime = lastUpdateTime
            paintingTask.percentage = percentage
            // A Processing task with every section done is reported as Done.
            if (paintingTask.percentage == 100 && paintingTask.executeStatus == ExecuteStatus.Processing) {
                paintingTask.executeStatus = ExecuteStatus.Done
            }
            if (paintingTask.executeStatus != ExecuteStatus.None) {
                // Previews are copied only for tasks with some status; a null brief leaves the
                // task's preview fields unchanged.
                val task = PaintingTaskHelper.getPaintingTaskBrief(paintingTask.id)
                if (task != null) {
                    paintingTask.previewClean = task.previewClean
                    paintingTask.preview = task.preview
                    paintingTask.previewFinish = task.previewFinish
                }
            }
            if (paintingTask.executeStatus == ExecuteStatus.Done) {
                finishedTaskIdList.add(paintingTask.id)
            }
        }
    }
    // init runs before the finished ids are recorded, and the info is cached only when both it and
    // its id are non-null.
    puzzleEventInfo?.init()
    puzzleEventInfo?.recordTaskFinished(finishedTaskIdList)
    if (puzzleEventInfo != null && puzzleEventId != null) {
        PuzzleEventInfo.puzzleInfoMap[puzzleEventId] = puzzleEventInfo
    }
    // A null id becomes empty, which skips the saved-id pass below.
    val eventId = puzzleEventId ?: ""
    if (eventId.isNotEmpty()) {
        // A non-null id means puzzleEventInfo was non-null and was just stored, so this returns
        // that same object.
        val puzzleInfo = PuzzleEventInfo.puzzleInfoMap[eventId]
        if (puzzleInfo != null) {
            val tmpPairList = puzzleInfo.resList
            // Saved task ids that no longer appear in the resource list
            val noneTaskIdList = puzzleInfo.puzzleEventSaveInfo.taskIdList
                .filter { taskId ->
                    tmpPairList.none { p -> p.id == taskId }
                }
            if (noneTaskIdList.isNotEmpty()) {
                val allExecuteList = PaintingTaskHelper.allExecuteStates.distinctBy { it.executeStateId }
                noneTaskIdList.forEach { taskIdInList ->
                    val executeState = allExecuteList.find { it.executeStateId == taskIdInList }
                    val executeStatus =
                        executeState?.let { ExecuteStatus.valueOf(it.status) } ?: ExecuteStatus.None
                    val lastUpdateTime = executeState?.updatedTime ?: 0L
                    var percentage = 0
                    if (executeState != null && executeStatus == ExecuteStatus.Processing && executeState.executedRegions.isNotEmpty()) {
                        val executedRegionIds = executeState.executedRegions.split(",")
                        if (executeState.sectionCount > 0 && executedRegionIds.size <= executeState.sectionCount) {
                            percentage = executedRegionIds.size * 100 / executeState.sectionCount
                            if (percentage == 0) percentage = 1
                        }
                    }
                    // The saved id's position picks the resource entry to replace; a saved id at
                    // index 2 overwrites resList[2] only if the list has at least 3 entries.
                    val tmpIndex = puzzleInfo.puzzleEventSaveInfo.taskIdList.indexOf(taskIdInList)
                    // Only saved tasks with progress (Processing with a nonzero percentage) or
                    // Done are substituted; ids beyond the resource list's size are skipped.
                    if (((executeStatus == ExecuteStatus.Processing && percentage != 0)
                                || executeStatus == ExecuteStatus.Done)
                        && tmpIndex != -1 && tmpIndex < tmpPairList.size
                    ) {
                        // The entry takes the saved id first, so the brief fetched below belongs
                        // to the saved task.
                        tmpPairList[tmpIndex].id = taskIdInList
                        tmpPairList[tmpIndex].executeStatus = executeStatus
                        tmpPairList[tmpIndex].lastUpdateTime = lastUpdateTime
                        tmpPairList[tmpIndex].percentage = percentage
                        if (tmpPairList[tmpIndex].percentage == 100 && tmpPairList[tmpIndex].executeStatus == ExecuteStatus.Processing) {
                            tmpPairList[tmpIndex].executeStatus = ExecuteStatus.Done
                        }
                        if (tmpPairList[tmpIndex].executeStatus != ExecuteStatus.None) {
                            val task = PaintingTaskHelper.getPaintingTaskBrief(tmpPairList[tmpIndex].id)
                            if (task != null) {
                                tmpPairList[tmpIndex].previewClean = task.previewClean
                                tmpPairList[tmpIndex].preview = task.preview
                                tmpPairList[tmpIndex].previewFinish = task.previewFinish
                            }
                        }
                    }
                }
                puzzleInfo.resList = tmpPairList
            }
        }
    }
    // postValue hands the result to the main thread, so it can be called from this coroutine. The
    // event from getEvent is preferred, with the response's own info, which may be null, as the
    // fallback.
    task.resultLiveData.postValue(
        Resource(
            ResourceStatus.SUCCESS,
            PuzzleEventInfo.getEvent(task.eventId) ?: puzzleEventResponse.puzzleEventInfo,
            null
        )
    )
    // The caller's scope is cancelled only after the result is posted; other coroutines running in
    // that scope are cancelled too.
    coroutineScope.cancel(null)
}
