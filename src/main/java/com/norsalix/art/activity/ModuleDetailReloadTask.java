/*
 * Waits for an unlock ad on the module detail screen to close, then opens the painting task for
 * the brief it was built with, passing the activity it holds.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

public final class ModuleDetailReloadTask extends AdManager.AdEventListener {
    public final ModuleDetailActivity activity;
    public final PaintingTaskBrief brief;

    public ModuleDetailReloadTask(ModuleDetailActivity moduleDetailActivity, PaintingTaskBrief paintingTaskBrief) {
        this.activity = moduleDetailActivity;
        this.brief = paintingTaskBrief;
    }

    @Override
    public void onAdClosed() {
        ModuleDetailActivity moduleDetailActivity = this.activity;
        PaintingTaskBrief paintingTaskBrief = this.brief;
        List<RewardTask> list = ModuleDetailActivity.unlockAdLocations;
        // True is passed here, as on the other unlock paths in ModuleDetailListener.
        moduleDetailActivity.openTaskActivity(paintingTaskBrief, true);
    }
}
