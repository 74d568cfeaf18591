/*
 * Deferred callback that captures a task click as position, brief and tag, and forwards it to the
 * list fragment's handleTaskClick when invoked.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.TaskCallbacks;
import com.norsalix.art.model.PaintingTaskBrief;

public final class PaintingTaskRunnable extends TaskCallbacks.Callback {
  public final PaintingTaskListFragment fragment;

  public final PaintingTaskBrief brief;

  public final String tag;

  public final int position;

  public PaintingTaskRunnable(PaintingTaskListFragment fragment, PaintingTaskBrief brief, String tag, int pos) {
    this.fragment = fragment;
    this.brief = brief;
    this.tag = tag;
    this.position = pos;
  }

  @Override
  public final void invoke() {
    // Forwards the values captured at construction, whatever state the fragment is in when invoke
    // runs.
    this.fragment.handleTaskClick(this.position, this.brief, this.tag);
  }
}
