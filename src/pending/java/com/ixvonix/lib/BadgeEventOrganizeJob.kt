/*
 * Attaches each painting task's progress to a badge event response, then stores or merges the
 * event in a shared map. It first removes duplicate execute states by id, keeping the first of
 * each. Each task brief in the response then gets a status, last-update time and percentage. Next,
 * the event is added to the static badge map, or, if already there, its cached briefs copy those
 * fields from the new ones. Annotation must come before merging, because the merge copies the new
 * briefs' values. Finally the result is posted to the callback and the given scope is cancelled.
 */
package com.ixvonix.lib

import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.BadgeEventResponse
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun organizeEventList(response: BadgeEventResponse, callback: BadgeEventCallback, scope: CoroutineScope) {
    val allExecuteStates = PaintingTaskHelper.allExecuteStates
    val filterIds = HashSet<String?>()
    val filterList: MutableList<ExecuteState> = ArrayList()
    for (e in allExecuteStates) {
        // HashSet.add returns false for an id already seen, so only the first state for each id is
        // kept.
        if (filterIds.add(e.executeStateId)) {
            filterList.add(e)
        }
    }

    response.badgeEventInfo?.getResList()?.apply {
        forEach { paintingTaskBrief ->
            var executeStatus = ExecuteStatus.None
            var lastUpdateTime = 0L
            var percentage = 0
            filterList.forEach { exs ->
                if (exs.executeStateId == paintingTaskBrief.id) {
                    // valueOf throws if the stored status is not an ExecuteStatus name; nothing
                    // here catches it.
                    executeStatus = ExecuteStatus.valueOf(exs.status)
                    lastUpdateTime = exs.updatedTime
                    if (executeStatus == ExecuteStatus.Processing && exs.executedRegions.isNotEmpty()) {
                        val executedRegions = exs.executedRegions.split(",")
                        // The sectionCount check prevents division by zero. The size check keeps
                        // the percentage at most 100.
                        if (exs.sectionCount > 0 && executedRegions.size <= exs.sectionCount) {
                            // Integer division rounds down: 3 regions of 400 sections gives 300 /
                            // 400 = 0, which is then raised to 1 so started work never shows 0%.
                            percentage = executedRegions.size * 100 / exs.sectionCount
                            if (percentage == 0) {
                                percentage = 1
                            }
                        }
                    }
                    // This only moves on to the next state, but since ids were deduplicated, at
                    // most one state matches.
                    return@forEach
                }
            }
            paintingTaskBrief.setExecuteStatus(executeStatus)
            paintingTaskBrief.setLastUpdateTime(lastUpdateTime)
            paintingTaskBrief.setPercentage(percentage)
        }
    }

    response.badgeEventInfo?.let {
        it.getId()?.let { eventId ->
            if (BadgeEventInfo.getBadgeInfoMap().containsKey(eventId)) {
                BadgeEventInfo.getBadgeInfoMap().get(eventId)?.apply {
                    getResList().forEach { paintingTaskBrief ->
                        it.getResList().find { paintingTaskBrief.id == it.id }?.let { newBrief ->
                            paintingTaskBrief.jigsawPiecesResId = newBrief.jigsawPiecesResId
                            paintingTaskBrief.jigsawIsRotate = newBrief.jigsawIsRotate
                            paintingTaskBrief.jigsawIsLandscape = newBrief.jigsawIsLandscape
                            paintingTaskBrief.setExecuteStatus(newBrief.getExecuteStatus())
                            paintingTaskBrief.setLastUpdateTime(newBrief.getLastUpdateTime())
                            paintingTaskBrief.setPercentage(newBrief.getPercentage())
                        }
                    }
                }
            } else {
                // A newly seen event is initialised and then cached under its id.
                it.init()
                BadgeEventInfo.getBadgeInfoMap().put(eventId, it)
            }
        }
    }
    // The cached event for the callback's id is preferred, so the merged object is posted when one
    // exists.
    val newEvent = BadgeEventInfo.getEvent(callback.eventId) ?: response.badgeEventInfo
    callback.resourceLiveData.setValue(Resource(ResourceStatus.SUCCESS, newEvent, null))
    // Runs after the result is posted, so cancelling the scope does not stop the delivery.
    scope.cancel()
}
