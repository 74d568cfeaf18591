/*
 * Callback run when a task is picked in the daily result dialog.
 */
package com.ixvonix.lib;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.activity.fragment.DailyTaskClickListener;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskSelectedHandler extends Lambda implements Function1 {
 public final CalendarFragment outer;
 public final List<PaintingTaskBrief> tasks;

 public TaskSelectedHandler(CalendarFragment outer, ArrayList tasks) {
  super(1);
  this.outer = outer;
  this.tasks = tasks;
 }

 @Override
 public final Object invoke(Object obj) {
  PaintingTaskBrief taskInfo = (PaintingTaskBrief) obj;
  Intrinsics.checkNotNullParameter(taskInfo, "taskInfo");

  // Stored so the calendar re-binds this date's cell on the next theme emission.
  this.outer.pendingDate = taskInfo.getDate();

  Fragment parentFragment2 = this.outer.getParentFragment();
  PaintingTaskFragment paintingTaskFragment = parentFragment2 instanceof PaintingTaskFragment ?
   (PaintingTaskFragment) parentFragment2 : null;

  if (paintingTaskFragment != null) {
   DailyTaskClickListener dailyTaskClickListener = paintingTaskFragment.itemClickListener;
   if (dailyTaskClickListener != null) {
    // List.indexOf returns -1 when the brief is not in the list, and that -1 is passed on
    // unchanged.
    int taskIndex = this.tasks.indexOf(taskInfo);
    dailyTaskClickListener.onTaskClick(taskIndex, taskInfo);
   }
  }

  return Unit.INSTANCE;
 }
}
