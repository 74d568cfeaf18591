package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.ModuleList;

import org.jetbrains.annotations.NotNull;

/**
 * The shared module list of the store (PaintingTaskManager.PaintingTaskStore.getModuleListSource()):
 * the module list resource under the names its callers use.
 */
public final class ModuleListSource extends ModuleListResource {

    /** The module list as a loading resource; the same LiveData as moduleLiveData. */
    @NotNull
    public final MutableLiveData<Resource<ModuleList>> liveData = moduleLiveData;

    /** Whether any module of the list holds the task with this id. */
    public final boolean containsTask(@NotNull String taskId) {
        // Delegates to hasTaskWithId; both names give the same answer.
        return hasTaskWithId(taskId);
    }
}
