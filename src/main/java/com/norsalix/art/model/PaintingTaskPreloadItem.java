/*
 * Mutable slot pairing an optional task brief with a done flag; id, wallpaper and emptiness
 * answers are all derived from the brief, and a missing brief means empty.
 */
package com.norsalix.art.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaintingTaskPreloadItem {
    @Nullable
    private PaintingTaskBrief taskBrief;
    /**
     * Changed only by setDone; replacing or clearing the brief does not reset it.
     */
    private boolean isDone;

    public final boolean isWallpaper() {
        PaintingTaskBrief taskBrief = this.taskBrief;
        // True only when a brief exists and its task type is 1.
        boolean b = taskBrief != null && taskBrief.getTaskType() == 1;
        return b;
    }

    @NotNull
    public final String getId() {
        // Returns the empty string, never null, whether the brief or only its id is missing, so
        // callers cannot tell those cases apart.
        String id = "";
        PaintingTaskBrief taskBrief = this.taskBrief;

        if (null != taskBrief) {
            String taskBriedId = taskBrief.getId();
            if (null != taskBriedId) {
                id = taskBriedId;
            }
        }

        return id;
    }

    @Nullable
    public final PaintingTaskBrief getTaskBrief() {
        return this.taskBrief;
    }

    public final boolean isDone() {
        return this.isDone;
    }

    public final boolean isEmpty() {
        boolean b = false;
        if (null == this.taskBrief) {
            b = true;
        }
        return b;
    }

    public final void setDone(boolean isDone) {
        this.isDone = isDone;
    }

    public final void setTaskBrief(@Nullable PaintingTaskBrief taskBrief) {
        this.taskBrief = taskBrief;
    }
}
