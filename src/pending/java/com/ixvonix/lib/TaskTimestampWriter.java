/*
 * When executed, calls updateCollect on a DAO from PaintingDaoProvider with the slot, the current
 * time in milliseconds and the task id, and hands the result to the emitter.
 */
package com.ixvonix.lib;

import com.norsalix.art.database.PaintingDaoProvider;
import kotlin.jvm.internal.Intrinsics;

public final class TaskTimestampWriter implements ListCallback {
    public final String taskId;
    public final int slot;

    @Override
    public final void execute(ResultSource.Emitter emitter) {
        String taskId = this.taskId;
        int slot = this.slot;
        Intrinsics.checkNotNullParameter(taskId, "$taskId");
        ResourceStateDao dao = PaintingDaoProvider.Companion.getDao1().getDao11();
        long now = System.currentTimeMillis();
        emitter.onResult(((ResourceStateDaoImpl)dao).updateCollect(slot, now, taskId));
    }

    public TaskTimestampWriter(String taskId) {
        this.taskId = taskId;
        // The only constructor fixes slot at 0, so every instance passes 0 to updateCollect.
        this.slot = 0;
    }
}
