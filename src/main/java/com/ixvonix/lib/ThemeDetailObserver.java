/*
 * Observer for ThemeDetailActivity with two behaviours selected by caseId: 0 stores the unlocked
 * task list in the activity and its adapter and then handles a task waiting to be opened, while
 * any other value reloads the tasks.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

public final class ThemeDetailObserver implements Observer {
    public final int caseId;
    public final ThemeDetailActivity activity;

    public ThemeDetailObserver(ThemeDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        switch (caseId) {
            case 0: {
                List list = (List) data;
                activity.unlockedTasks = list;
                activity.paintingTaskAdapter.setUnlockTasks(list);
                // A pending task is opened only after the unlock list is set, and cleared
                // afterwards so a later emission does not open it again.
                PaintingTaskBrief brief = activity.pendingTask;
                if (brief != null) {
                    if (FeatureFlags.isEnabled()) {
                        activity.reportTaskError(brief);
                        throw null;
                    }
                    activity.openTask(brief, true);
                    activity.pendingTask = null;
                }
                return;
            }
            default: {
                activity.refreshTasks();
                return;
            }
        }
    }
}
