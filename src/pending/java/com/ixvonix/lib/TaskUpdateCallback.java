/*
 * Stores a task's id, list key, completion flag, limit and sync flag at construction, then, when a
 * result arrives, saves them through TaskRunner.saveTaskInfo and marks the received item complete.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

public final class TaskUpdateCallback
    implements ResultCallback {
  public final boolean isCompleted;
  public final int limit;
  public final boolean isSynced;
  public final java.lang.String taskId;
  public final java.lang.String taskListKey;

  @Override
  public final void onResult(com.ixvonix.lib.TaskHolder.TaskItem item) {
    java.lang.String id = taskId;
    java.lang.String listKey = taskListKey;
    int limit = this.limit;
    boolean isCompleted = this.isCompleted;
    boolean isSynced = this.isSynced;
    // A null id or list key makes these checks throw before anything is saved, so item.complete is
    // never reached.
    Intrinsics.checkNotNullParameter(id, "$taskId");
    Intrinsics.checkNotNullParameter(listKey, "$taskListKey");
    // The argument order here differs from the constructor: isCompleted comes before limit.
    com.ixvonix.lib.TaskRunner.saveTaskInfo(id, listKey, isCompleted, limit, isSynced);
    // The item is completed only after the save call returns.
    item.complete();
  }

  public TaskUpdateCallback(java.lang.String taskId, java.lang.String taskListKey, boolean isCompleted, int limit, boolean isSynced) {
    this.taskId = taskId;
    this.taskListKey = taskListKey;
    this.limit = limit;
    this.isCompleted = isCompleted;
    this.isSynced = isSynced;
  }
}
