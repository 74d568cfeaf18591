/*
 * Lazily creates one shared BackgroundTaskManager. The volatile read skips the lock once the
 * manager is set. The second check inside the lock stops two racing threads from each creating
 * one.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.utils.task.BackgroundTaskManager;
import io.bidmachine.utils.task.TaskManager;

public final class TaskManagerHolder {
    @Nullable
    private static volatile TaskManager instance;

    @NonNull
    public static TaskManager get() {
        TaskManager taskManager = instance;
        if (taskManager != null) {
            return taskManager;
        }
        synchronized (TaskManagerHolder.class) {
            taskManager = instance;
            if (taskManager == null) {
                taskManager = new BackgroundTaskManager();
                instance = taskManager;
            }
        }
        return taskManager;
    }
}
