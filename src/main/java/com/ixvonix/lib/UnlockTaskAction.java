package com.ixvonix.lib;

import com.norsalix.art.database.AppDataBase;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.functions.Action;

import java.util.ArrayList;

/**
 * Stores a picture as unlocked (table unlock_task_info). [kind] names the screen that unlocks it;
 * 18 is the daily badge screen, which unlocks with diamonds.
 */
public final class UnlockTaskAction implements Action {
    public final int kind;
    public final Object owner;
    public final PaintingTaskBrief brief;

    public UnlockTaskAction(int kind, Object owner, PaintingTaskBrief brief) {
        this.kind = kind;
        this.owner = owner;
        this.brief = brief;
    }

    @Override
    public void run() {
        ArrayList<UnlockTaskInfo> unlocked = new ArrayList<>();
        // Only kind 18 records "diamond" as the unlock method. Every other kind stores null.
        unlocked.add(new UnlockTaskInfo(brief.getId(), kind == 18 ? "diamond" : null));
        // The insert runs synchronously on whichever thread runs this action.
        AppDataBase.Companion.getInstance().getUnlockTaskDao().insertAll(unlocked);
    }
}
