/*
 * Result callback that finishes unlocking an item once a task item arrives: it saves the collected
 * resource for the stored position, saves the task info with the stored cost, and then completes
 * the item.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

public final class UnlockItemAction implements ResultCallback {
   public final PaintingTaskBrief taskBrief;
   public final int position;
   public final int cost;

   public UnlockItemAction(PaintingTaskBrief taskBrief, int position, int cost) {
      this.taskBrief = taskBrief;
      this.position = position;
      this.cost = cost;
   }

   @Override
   public final void onResult(TaskHolder.TaskItem taskItem) {
      PaintingTaskBrief taskBrief = this.taskBrief;
      int position = this.position;
      int cost = this.cost;
      PaintingTaskHelper.saveCollectedResource(position, taskBrief);
      PaintingTaskHelper.saveTaskInfo(taskBrief.getId(), "", false, cost, false);
      // Completion comes only after both saves.
      taskItem.complete();
   }
}
