package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The task list of one module (or theme) on its detail screen. The list comes from the module
 * cache of [PaintingTaskManager], keyed by [moduleKey], so the detail screen and the module list
 * share one copy.
 */
class StatusViewModel(
    application: Application,
    val moduleKey: String,
    val moduleType: Int
) : AndroidViewModel(application) {

    /**
     * Taken once when the model is built; moduleType and moduleKey are vals, so the cached list
     * this model shows never changes.
     */
    @Suppress("UNCHECKED_CAST")
    private val tasks: LiveData<Resource<PagedList<PaintingTaskBrief>>> =
        PaintingTaskManager.PaintingTaskStore.getModuleLiveData(moduleType, moduleKey) as LiveData<Resource<PagedList<PaintingTaskBrief>>>

    /** The theme's task list, when the screen shows a theme; the same cache as [getTasks]. */
    val status: LiveData<Resource<PagedList<PaintingTaskBrief>>>
        get() = tasks

    /** The module's task list as a loading resource. */
    fun getTasks(): LiveData<Resource<PagedList<PaintingTaskBrief>>> = tasks

    /** Loads the list again from the server, for a theme or a module alike. */
    fun reload(isTheme: Boolean) {
        PaintingTaskManager.PaintingTaskStore.refreshModule(moduleKey)
    }

    /** Reports that the task of this module's list is being opened. */
    fun updateTaskStatus(taskId: String) {
        PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(taskId, moduleKey, true, 0, false)
    }

    /** The name the daily screen uses for [getTasks]. */
    fun statusLiveData(): LiveData<Resource<PagedList<PaintingTaskBrief>>> = getTasks()

    /** The names the daily screen uses for [reload]. */
    fun refresh(isTheme: Boolean) = reload(isTheme)

    /**
     * Same as refresh: both end in refreshModule whatever the flag.
     */
    fun load(isTheme: Boolean) = reload(isTheme)

    /**
     * JvmStatic lets Java callers use markTaskViewed without going through Companion.
     */
    companion object {
        /** The daily screen's name for [updateTaskStatus]. */
        @JvmStatic
        fun markTaskViewed(model: StatusViewModel, taskId: String) = model.updateTaskStatus(taskId)
    }
}
