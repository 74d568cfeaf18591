package com.ixvonix.lib

import com.norsalix.art.database.PaintingDaoProvider
import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.database.entity.ResourceState
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.ResourceStatus
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The painting tasks' stored state: each picture's brief and download status (resource_state)
 * and its painting progress (execute_state), plus a background executor for that work. Reads and
 * writes go straight to the database, so call them off the main thread.
 */
object TaskRunner {

    /**
     * The object itself, for Java callers that write TaskRunner.instance.
     */
    @JvmField
    val instance: TaskRunner = this

    /**
     * A single thread runs jobs one at a time in submission order, so a later write never
     * overtakes an earlier one.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /** Runs [runnable] on the task executor. */
    @JvmStatic
    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    /** The stored brief of a picture, or null when none was stored. */
    @JvmStatic
    fun getPaintingTaskBrief(taskId: String): PaintingTaskBrief? {
        val state = PaintingDaoProvider.getDatabase().resourceStateDao().getById(taskId) ?: return null
        return toBrief(state)
    }

    /** Every stored brief. */
    @JvmStatic
    fun getAllPaintingTaskBriefs(): List<PaintingTaskBrief> =
        PaintingDaoProvider.getDatabase().resourceStateDao().all.map { toBrief(it) }

    /**
     * Stores the brief with its download status, replacing an earlier row of the same id; gives
     * the row id, negative when nothing was saved.
     */
    @JvmStatic
    fun insertResource(brief: PaintingTaskBrief, status: ResourceStatus): Long {
        val state = ResourceState()
        state.resourceId = brief.id
        state.title = brief.title
        state.preview = brief.preview
        state.previewClean = brief.previewClean
        state.previewSquare = brief.previewSquare
        state.previewFinish = brief.previewFinish
        state.finish = brief.finish
        state.url = brief.url
        // Stored as the enum's name, so renaming a ResourceStatus constant leaves saved rows
        // matching none.
        state.status = status.name
        state.subScript = brief.sub_script
        state.taskType = brief.taskType
        state.previewAnimation = brief.previewAnimation
        state.showGray = brief.showGray
        state.unitPrice = brief.unitPrice
        state.designerName = brief.designerName
        // Reset on every insert, including one that replaces an earlier row.
        state.createdAt = System.currentTimeMillis()
        return PaintingDaoProvider.getDatabase().resourceStateDao().insertState(state)
    }

    /** The painting progress of a picture, or null when it was never started. */
    @JvmStatic
    fun getExecuteState(taskId: String): ExecuteState? =
        getAllExecuteStates().firstOrNull { it.executeStateId == taskId }

    /**
     * Loads the whole table on every call. The lookups and filters below scan it in memory, so
     * their cost grows with the table.
     */
    @JvmStatic
    fun getAllExecuteStates(): List<ExecuteState> {
        @Suppress("UNCHECKED_CAST")
        return PaintingDaoProvider.getDatabase().executeStateDao().all as List<ExecuteState>
    }

    /**
     * Status is matched by enum name, as it is stored.
     */
    @JvmStatic
    fun getStatesByStatus(status: ExecuteStatus): List<ExecuteState> =
        getAllExecuteStates().filter { it.status == status.name }

    /**
     * Gives the same result as getStatesByStatus.
     */
    @JvmStatic
    fun getExecuteStatesByStatus(status: ExecuteStatus): List<ExecuteState> = getStatesByStatus(status)

    /** Forgets the painting progress of a picture. */
    @JvmStatic
    fun deleteExecuteState(taskId: String) {
        // The id is passed as a bound argument, so it needs no escaping.
        PaintingDaoProvider.getDatabase().openHelper.writableDatabase
            .execSQL("DELETE FROM execute_state WHERE id = ?", arrayOf<Any>(taskId))
    }

    private fun toBrief(state: ResourceState): PaintingTaskBrief {
        val brief = PaintingTaskBrief()
        // Only id, title and preview turn a null column into an empty string; the other fields
        // keep a stored null.
        brief.id = state.resourceId ?: ""
        brief.title = state.title ?: ""
        brief.preview = state.preview ?: ""
        brief.previewClean = state.previewClean
        brief.previewSquare = state.previewSquare
        brief.previewFinish = state.previewFinish
        brief.finish = state.finish
        brief.url = state.url
        brief.sub_script = state.subScript
        brief.taskType = state.taskType
        brief.previewAnimation = state.previewAnimation
        brief.showGray = state.showGray
        brief.unitPrice = state.unitPrice
        brief.designerName = state.designerName
        return brief
    }
}
