/*
 * Zero-argument Kotlin function that forwards a task selection from a CollectAnimationFragment to
 * that fragment's task action listener and returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.CollectAnimationFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectTaskAction extends Lambda implements Function0 {
  public final CollectAnimationFragment fragment;
  public final PaintingTaskBrief brief;
  public final int selectMode;

  public SelectTaskAction(
      final CollectAnimationFragment fragment,
      final PaintingTaskBrief brief,
      final int selectMode
  ) {
    super(0);
    this.fragment = fragment;
    this.brief = brief;
    this.selectMode = selectMode;
  }

  @Override
  public final Object invoke() {
    PaintingTaskListAdapter.TaskActionListener listener = fragment.taskActionListener;
    if (listener != null) {
      // selectMode 1 is passed as true, and any other value as false. Nothing happens if the
      // fragment has no listener at invoke time.
      listener.onItemClick(brief, this.selectMode == 1);
    }
    return Unit.INSTANCE;
  }
}
